@file:JvmName("ClickableBars")

package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import core.BarStyle

/** One progress bar filled up to [progress] in the given style, calling [onClick] when tapped. */
@Composable
fun ClickableBar(progress: Float, style: BarStyle, onClick: () -> Unit) {
    LinearProgressIndicator(
        progress = { progress },
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        color = style.color,
        trackColor = style.trackColor,
    )
}
