/*
 * Lays out three delayed samples in a row and builds resource fonts from a weight and an integer
 * style.
 */
package app.chat.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Three delayed samples in a row, started 200 ms apart
@Composable
fun SpacedSamples(modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(3.dp)) {
        DelayedSample(0)
        DelayedSample(200)
        DelayedSample(400)
    }
}

fun createFontWrapper(
    resId: Int,
    weight: FontWeight,
    style: Int,
): Font {
    // The raw integer style is wrapped in FontStyle and passed to a resource Font.
    return Font(resId, weight, FontStyle(style))
}
