@file:JvmName("ToggleComponents")

package components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/** A row with a switch showing [enabled]; toggling it hands on to [onClick]. */
@Composable
fun toggleRow(enabled: Boolean, onClick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Switch(checked = enabled, onCheckedChange = { onClick() })
    }
}
