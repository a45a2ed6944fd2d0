/*
 * Compose helpers: a loading indicator centred on an overlay, plus click, padding and sizing
 * modifiers mapped from theme padding and size values.
 */
@file:JvmName("ModifierUtils")
package app.chat.support

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import components.LoadingIndicator
import theme.ComponentPadding
import theme.ComponentSize
import theme.LocalColors

@Composable
fun ProgressContent(modifier: Modifier) {
    Box(
        modifier = modifier
            .background(color = LocalColors.current.overlay, shape = RectangleShape)
            .padding(top = 8.dp, bottom = 48.dp),
    ) {
        // The indicator is fixed at 16dp and centred inside the padded overlay box.
        LoadingIndicator(modifier = Modifier.size(16.dp).align(Alignment.Center))
    }
}

internal fun Modifier.clickableNoRipple(bounded: Boolean = true, onClick: () -> Unit): Modifier {
    // Passes a ripple indication, bounded or not as requested, so clicks still show a ripple; no
    // interaction source is supplied.
    return clickable(
        interactionSource = null,
        indication = ripple(bounded = bounded),
        enabled = true,
        onClick = onClick,
    )
}

internal fun Modifier.applyPadding(padding: ComponentPadding): Modifier {
    return padding(
        start = padding.start,
        top = padding.top,
        end = padding.end,
        bottom = padding.bottom,
    )
}

internal fun Modifier.withSize(size: ComponentSize): Modifier {
    // The Infinity checks run first, so Infinity means fill that axis; for example, width Infinity
    // with height 40dp gives fillMaxWidth().height(40.dp). With Unspecified, only the other side
    // is set. Otherwise both sides are fixed.
    return when {
        size.width == Dp.Infinity && size.height == Dp.Infinity -> this.fillMaxSize()
        size.width == Dp.Infinity -> this.fillMaxWidth().height(size.height)
        size.height == Dp.Infinity -> this.fillMaxHeight().width(size.width)
        size.width == Dp.Unspecified -> this.height(size.height)
        size.height == Dp.Unspecified -> this.width(size.width)
        else -> this.size(size.width, size.height)
    }
}
