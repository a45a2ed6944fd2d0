@file:JvmName("CommandViews")

package chatui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.getstream.chat.android.models.Command

/**
 * One command of the composer's suggestions: its leading and center slots in a row; a tap hands
 * the command to onCommandSelected.
 */
@Composable
@JvmName("commandSuggestionItem")
fun CommandSuggestionItem(
    command: Command,
    modifier: Modifier,
    onCommandSelected: (Command) -> Unit,
    leadingContent: @Composable () -> Unit,
    centerContent: @Composable () -> Unit,
) {
    Row(modifier.fillMaxWidth().clickable { onCommandSelected(command) }, verticalAlignment = Alignment.CenterVertically) {
        leadingContent()
        centerContent()
    }
}
