/*
 * Lays out the form in one padded, full-width column. Each field reads its text from its
 * TextFieldInteraction and reports edits back to it. Each control is enabled only when the
 * form-wide flag and its own flag both allow it.
 */
@file:JvmName("LoginContent")

package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.ButtonInteraction
import app.ui.components2.TextFieldInteraction

/**
 * A form: its three fields, its three buttons and its five actions, one under the other; nothing
 * is enabled unless [enabled]. No file names the buttons' or actions' labels, so they have none.
 */
@Composable
@JvmName("render")
fun LoginContent(
    enabled: Boolean,
    firstField: TextFieldInteraction,
    secondField: TextFieldInteraction,
    thirdField: TextFieldInteraction,
    firstAction: ButtonInteraction,
    secondAction: ButtonInteraction,
    thirdAction: ButtonInteraction,
    onFirst: () -> Unit,
    onSecond: () -> Unit,
    onThird: () -> Unit,
    onFourth: () -> Unit,
    onFifth: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // getValue() and enabled() are cast, so a field whose value is not a String, or whose flag
        // is not a Boolean, throws ClassCastException while composing.
        for (field in listOf(firstField, secondField, thirdField)) {
            // Edits go straight to onChanged, so the shown text changes only once getValue returns
            // the new value. singleLine keeps each field to one row.
            TextField(
                value = field.getValue() as String,
                onValueChange = { field.onChanged(it) },
                enabled = enabled && field.enabled() as Boolean,
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        for (action in listOf(firstAction, secondAction, thirdAction)) {
            Button(onClick = action.onClick, enabled = enabled && action.isEnabled(), modifier = Modifier.fillMaxWidth()) {}
        }
        // The five plain callbacks depend only on the form-wide enabled flag and have no check of
        // their own.
        for (onClick in listOf(onFirst, onSecond, onThird, onFourth, onFifth)) {
            TextButton(onClick = onClick, enabled = enabled) {}
        }
    }
}
