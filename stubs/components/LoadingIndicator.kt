// Stands in for the Stream Chat Compose UI kit's LoadingIndicator (io.getstream.chat.android.compose.ui.components,
// not served), which the tree's poll dialogs (chat/poll/ui/PollComposables.kt) name components.LoadingIndicator.
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.getstream.chat.android.compose.ui.theme.ChatTheme

/** A spinner in the chat's accent colour, centred in [modifier]'s bounds. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = ChatTheme.colors.primaryAccent)
    }
}
