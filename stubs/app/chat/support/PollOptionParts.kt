// Stands in for three pieces of the Stream Chat Compose UI kit's poll creation (not served), under the names the
// tree's reorderable options list (app/chat/support/PollOptionsEditor.kt PollOptionsList) calls them by: an option
// being written (its text and the error shown when the text is too long), the length check that sets that error
// (limit 80 characters, the stand-in's choice: the tree names none), and an option's row (its text field, its error
// and a delete button, raised by shadowElevation while it is dragged).
package app.chat.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import be.facq.pro.R

data class Option(val text: String, val error: String? = null)

fun Option.withInvalidTextLimit(limit: Int = 80, message: (Int) -> String): Option =
    copy(error = if (text.length > limit) message(limit) else null)

@Composable
fun AddDeleteOption(modifier: Modifier, option: Option, shadowElevation: Dp, onTextChange: (String) -> Unit, onDeleteClick: () -> Unit) {
    Surface(modifier, shadowElevation = shadowElevation) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextField(option.text, onTextChange, Modifier.weight(1f), singleLine = true, isError = option.error != null)
                IconButton(onDeleteClick) { Icon(Icons.Filled.Delete, stringResource(R.string.stream_compose_media_gallery_preview_delete)) }
            }
            option.error?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
        }
    }
}
