package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * A two-way switch between [first] and [second]: the [selected] one is drawn filled, the other
 * outlined, each with the text [label] gives it. Tapping the other one hands it to [onSelect];
 * tapping the selected one changes nothing.
 */
@Composable
fun <T> LocaleSwitch(
    first: T,
    second: T,
    selected: T,
    label: (T) -> String,
    onSelect: (T) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp).selectableGroup(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        for (option in listOf(first, second)) {
            val isSelected = option == selected
            val optionModifier = Modifier.weight(1f).semantics {
                this.selected = isSelected
                role = Role.RadioButton
            }
            val onClick = { if (!isSelected) onSelect(option) }
            if (isSelected) {
                Button(onClick = onClick, modifier = optionModifier) { Text(label(option)) }
            } else {
                OutlinedButton(onClick = onClick, modifier = optionModifier) { Text(label(option)) }
            }
        }
    }
}
