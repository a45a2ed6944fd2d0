@file:JvmName("TextInputComponents")

package components

import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable

/** A text field showing [value], editable while [enabled]; each edit goes to [onValueChange]. */
@Composable
fun textInput(value: String, enabled: Boolean, onValueChange: (String) -> Unit) {
    TextField(value = value, onValueChange = onValueChange, enabled = enabled)
}
