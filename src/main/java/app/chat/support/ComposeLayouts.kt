/*
 * Builds two composable layouts: a card over a full-width clickable backdrop, and a title bar that
 * draws a tinted drawable centered over caller content. In itemCard, taps on the backdrop and the
 * back key both call onClick, while taps on the card are swallowed. titleBar lets the caller draw
 * first and then layers the image on top.
 */
package app.chat.support

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import be.facq.pro.R
import androidx.activity.compose.BackHandler
import theme.LocalAppColors

@Composable
fun itemCard(
    modifier: Modifier,
    shape: Shape,
    color: Color,
    onClick: (() -> Unit),
    content: @Composable ColumnScope.() -> Unit,
    trailingIcon: @Composable ColumnScope.() -> Unit
) {
    // The outer Box fills the width and paints color behind the card; its click has no indication,
    // so a tap beside the card calls onClick with no visible ripple.
    Box(
        Modifier.background(color, RectangleShape).fillMaxWidth()
            .clickable(interactionSource = null, indication = null, onClick = onClick)
    ) {
        // Clicks on the card itself are taken here instead of reaching onClick
        val consumeClick = remember<() -> Unit> { {} }
        // The caller's modifier is applied to the card, not the backdrop, so sizing and padding
        // shape only the card.
        Card(
            modifier = modifier.clickable(interactionSource = null, indication = null, onClick = consumeClick),
            shape = shape,
            colors = CardDefaults.cardColors(containerColor = LocalAppColors.current.surfaceColor)
        ) {
            // Both slots run in the card's column, so trailingIcon is laid out below content
            // rather than beside it.
            content()
            trailingIcon()
        }
    }
    // onClick is also handed to BackHandler, so a back press does the same as a tap outside the
    // card.
    BackHandler(true, onClick)
}

@Composable
fun titleBar(label: String, icon: Modifier, content: @Composable BoxScope.() -> Unit) = Box(icon) {
    val context: Context = LocalContext.current
    // getDrawable can return null, in which case no image is drawn but content still runs.
    val drawable: Drawable? = context.getDrawable(R.drawable.title)
    // SRC_IN keeps the drawable's alpha and replaces its colour, so every visible pixel takes the
    // background colour.
    val filter = PorterDuffColorFilter(context.getColor(R.color.background), PorterDuff.Mode.SRC_IN)
    drawable?.setColorFilter(filter)
    // Box draws later children on top, so caller content ends up beneath the title image.
    content()
    Column(Modifier.align(Alignment.Center)) {
        BoxWithConstraints {
            // The drawable is rasterized at its intrinsic size each time this recomposes, and
            // label serves as its accessibility description.
            drawable?.let { Image(bitmap = it.toBitmap().asImageBitmap(), contentDescription = label) }
        }
    }
}
