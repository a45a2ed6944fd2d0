/*
 * Draws one progress value as a row of equal-width linear bars, each bar holding one unit of
 * progress. Bars takes its colours from a BarStyle; StyledBars takes the text style's colour,
 * falling back to Material's default bar and track colours. Both pass to ProgressBars, and a null
 * count draws no bars.
 */
@file:JvmName("BarComposables")

package app.chat4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import core.BarStyle

/** [count] bars side by side, filled one after the other up to [progress] (1f fills one bar). */
@Composable
fun Bars(progress: Float, count: Int?, style: BarStyle) {
    ProgressBars(progress, count ?: 0, style.color, style.trackColor)
}

/** [Bars] in the colour of the given text style. */
@Composable
fun StyledBars(progress: Float, count: Int?, style: TextStyle) {
    ProgressBars(
        progress,
        count ?: 0,
        style.color.takeOrElse { ProgressIndicatorDefaults.linearColor },
        ProgressIndicatorDefaults.linearTrackColor,
    )
}

@Composable
private fun ProgressBars(progress: Float, count: Int, color: Color, trackColor: Color) {
    // Each bar has weight 1f, so the bars share the width left after the 4dp gaps equally.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // Each bar shows the part of progress past its index, clamped to 0..1. For example,
        // progress 2.5 with count 4 fills bars 0 and 1, fills bar 2 halfway and leaves bar 3 empty
        // (-0.5 is clamped to 0).
        repeat(count) { index ->
            LinearProgressIndicator(
                progress = { (progress - index).coerceIn(0f, 1f) },
                modifier = Modifier.weight(1f),
                color = color,
                trackColor = trackColor,
            )
        }
    }
}
