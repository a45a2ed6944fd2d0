/*
 * Draws a vertical radio group from an immutable list of options. The selection is not stored
 * here, so a row only shows as chosen once the caller passes its option back as selected.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

/**
 * One radio row per option, the selected one checked; choosing a row calls onSelect with its
 * option (the caller stores it and passes it back as selected).
 */
@Composable
fun <T> OptionSelector(
    options: ImmutableList<T>,
    label: (T) -> String,
    selected: T,
    onSelect: (T) -> Unit,
    modifier: Modifier = Modifier,
) {
    // selectableGroup lets accessibility services treat the rows as one single-choice group.
    Column(modifier.selectableGroup()) {
        for (option in options) {
            // The whole row is the click target and carries the radio role, so tapping the label
            // also selects. Equality decides which row is checked, so duplicate options would all
            // show as checked.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = option == selected, onClick = { onSelect(option) }, role = Role.RadioButton)
                    .padding(horizontal = 24.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // With onClick null the radio takes no clicks of its own, which leaves the row as
                // the only click target.
                RadioButton(selected = option == selected, onClick = null)
                Text(text = label(option), modifier = Modifier.padding(start = 12.dp))
            }
        }
    }
}
