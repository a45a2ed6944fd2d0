/*
 * Draws a Material filled button that spans the available width less 24 dp on each side. It is 40
 * dp tall and has zero-percent corner rounding.
 */
package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The screen's main call to action: a full-width filled button with square corners. */
@Composable
fun primaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .height(40.dp),
        enabled = enabled,
        shape = RoundedCornerShape(0),
    ) {
        // The text is upper-cased here independently of locale, so callers pass it in normal case.
        Text(text = text.uppercase())
    }
}
