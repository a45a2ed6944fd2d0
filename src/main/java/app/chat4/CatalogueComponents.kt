package app.chat4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.Param
import app.scaffold.MainScaffoldScope
import io.uad.template.presentation.screens.webview.WebviewScreenArgs
import org.koin.core.context.GlobalContext
import ui.book.UIBook

/** The title of a screen's section. */
@Composable
fun SectionTitle(modifier: Modifier, text: String) {
    Text(text = text, modifier = modifier, style = MaterialTheme.typography.headlineSmall)
}

/** The text under a section's title. */
@Composable
fun SectionDescription(modifier: Modifier, text: String) {
    Text(text = text, modifier = modifier, style = MaterialTheme.typography.bodyLarge)
}

/**
 * One catalogue of the carousel: a book in its colour, two thirds of the screen wide, with its
 * name (app language), its French and Dutch names and its description. A tap hands the book on.
 */
@Composable
fun CatalogueCard(book: UIBook, onAction: (Any?, Any?) -> Unit) {
    val width = LocalConfiguration.current.screenWidthDp * 0.6666667f
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 8.dp)
            .width(width.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(book.color)
            .clickable { onAction(book, null) }
            .padding(16.dp),
    ) {
        Text(text = book.title, color = Color.White, style = MaterialTheme.typography.titleLarge)
        Text(text = book.frTitle, color = Color.White, style = MaterialTheme.typography.bodyMedium)
        Text(text = book.nlTitle, color = Color.White, style = MaterialTheme.typography.bodyMedium)
        Text(
            text = book.description,
            modifier = Modifier.padding(top = 8.dp),
            color = Color.White,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Opens a catalogue's page in the app's web view (tracked under the book's analytics name) and
 * logs the choice with the screen's [title] and, when given, the [position] it was opened from.
 */
fun MainScaffoldScope.openCatalogue(book: Any?, position: Any?, title: String) {
    val catalogue = book as? UIBook ?: return
    val params = listOfNotNull(
        Param("screen", title),
        Param("item", catalogue.analyticsName),
        position?.let { Param("position", it.toString()) },
    )
    GlobalContext.getOrNull()?.getOrNull<AnalyticsTracker>()?.log(AnalyticsEvent("select_content", params))
    topNavController.navigate(WebviewScreenArgs(catalogue.url, catalogue.analyticsName))
}
