package app.dispatch5

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import io.uad.template.domain.entity.home.ComponentEntity
import model.HomeData
import theme.ScreenPadding

/** The greeting under the logo. A blank title draws nothing. */
@Composable
fun HomeHeader(data: HomeData) {
    if (data.title.isBlank()) return
    Text(
        text = data.title,
        style = MaterialTheme.typography.headlineSmall,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = ScreenPadding, top = ScreenPadding, end = ScreenPadding),
    )
}

/**
 * A card of the carousel row: its picture with the title under it. A tap hands the card's link on
 * as a carousel click; a card without link does nothing.
 */
@Composable
fun HomeItemCard(item: ComponentEntity, onClick: (String, String) -> Unit) {
    val click = HomeItemClickHandler(item, onClick, 1)
    Column(
        modifier = Modifier
            .padding(start = ScreenPadding)
            .width(285.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable { click.invoke() },
    ) {
        AsyncImage(
            model = item.imageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(285f / 200f)
                .background(MaterialTheme.colorScheme.surfaceVariant),
        )
        Text(
            text = item.title,
            style = MaterialTheme.typography.titleSmall,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(vertical = 8.dp),
        )
    }
}

/**
 * A page of the pager: its picture filling the page and its title at the bottom, kept clear of the
 * caption's height ([bottomPadding]) and of the dots.
 */
@Composable
fun SlideItem(slide: ComponentEntity, bottomPadding: Dp) {
    Box(modifier = Modifier.fillMaxSize()) {
        AsyncImage(
            model = slide.imageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )
        Text(
            text = slide.title,
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(start = ScreenPadding, end = ScreenPadding, bottom = bottomPadding + 24.dp),
        )
    }
}

/**
 * A tile of the action banner: its pictogram over its title. A tap hands the tile's link on as a
 * tile click; a tile without link does nothing.
 */
@Composable
fun ActionItem(action: ComponentEntity, onClick: (String, String) -> Unit) {
    val click = HomeItemClickHandler(action, onClick, 0)
    Column(
        modifier = Modifier
            .width(96.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable { click.invoke() }
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AsyncImage(
            model = action.imageUrl,
            contentDescription = null,
            modifier = Modifier.size(40.dp),
        )
        Text(
            text = action.title,
            style = MaterialTheme.typography.labelMedium,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(top = 4.dp),
        )
    }
}
