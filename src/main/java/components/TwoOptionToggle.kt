/*
 * Draws a bordered pill with a filled indicator behind two equal-width labels. The indicator's
 * x-offset animates between 0 and half the measured width, following a local copy of the
 * selection. That copy lets a tap move the indicator at once, before the caller feeds the new
 * value back, and it resets whenever selected changes.
 */
package components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A switch between two options: an indicator half as wide as the control slides under the chosen
 * one. Selection is by equality with the option value. Tapping an option marks it at once and
 * calls onSelect with it; label gives each option's text.
 */
@Composable
fun <T> TwoOptionToggle(
    firstOption: T,
    secondOption: T,
    selected: T,
    label: (T) -> String,
    onSelect: (T) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on selected, so a new value from the caller replaces the local choice. A tap that the
    // caller ignores leaves the indicator on the tapped option until selected next changes.
    var current by remember(selected) { mutableStateOf(selected) }
    // The border and the indicator share this 40 percent rounding, so their corners line up.
    val shape = RoundedCornerShape(40)
    BoxWithConstraints(
        modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .height(44.dp)
            .border(1.dp, MaterialTheme.colorScheme.outline, shape),
    ) {
        // maxWidth is measured after the 24 dp side padding. In a 360 dp parent it is 312 dp, so
        // the indicator spans 156 dp.
        val halfWidth = maxWidth / 2
        // Only the second option moves the indicator to halfWidth (156 dp in that example). Any
        // other value, including one equal to neither option, leaves it at 0.
        val offset by animateDpAsState(if (current == secondOption) halfWidth else 0.dp, label = "toggle indicator")
        Box(
            Modifier
                .offset(x = offset)
                .width(halfWidth)
                .fillMaxHeight()
                .background(MaterialTheme.colorScheme.primary, shape),
        )
        // Drawn after the indicator so the labels sit on top of it; each weight(1f) cell matches
        // one half of the indicator.
        Row(Modifier.fillMaxWidth().fillMaxHeight(), verticalAlignment = Alignment.CenterVertically) {
            for (option in listOf(firstOption, secondOption)) {
                val isSelected = current == option
                Text(
                    text = label(option),
                    textAlign = TextAlign.Center,
                    color = if (isSelected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier
                        .weight(1f)
                        .selectable(selected = isSelected, role = Role.Tab, onClick = {
                            current = option
                            onSelect(option)
                        })
                        .padding(vertical = 12.dp),
                )
            }
        }
    }
}
