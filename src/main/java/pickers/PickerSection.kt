package pickers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pickerstate.PickerState

/** A section of a picker. */
class PickerSection {
    /**
     * The items one a line, each tapped for onItemSelected, then a close button for onDismiss. A
     * plain form: the items are untyped and the state is read nowhere, so names tell no more.
     */
    @Composable
    @JvmName("render")
    fun Render(state: PickerState, items: List<Any?>, onItemSelected: (Any?) -> Unit, onDismiss: () -> Unit) {
        Column {
            items.forEach { item -> Text(item.toString(), Modifier.fillMaxWidth().clickable { onItemSelected(item) }) }
            IconButton(onClick = onDismiss) { Icon(Icons.Default.Close, null) }
        }
    }
}
