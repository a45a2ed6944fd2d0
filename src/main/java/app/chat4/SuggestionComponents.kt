package app.chat4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.theme.ChatTheme

/** One command of the composer's suggestion list: its text; a tap hands the command on. */
@Composable
fun CommandItem(command: Any?, onCommand: (Any?) -> Unit) {
    Text(
        text = command.toString(),
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onCommand(command) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = ChatTheme.colors.textHighEmphasis,
    )
}

/** The raised popup over the composer: a header, then the suggestions. */
@Composable
fun SuggestionPopup(
    modifier: Modifier,
    headerContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Surface(modifier = modifier, shadowElevation = 4.dp) {
        Column {
            headerContent()
            content()
        }
    }
}
