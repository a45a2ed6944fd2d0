@file:JvmName("MessageItem")

package app.chat.support

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import options.MessageOptions

/**
 * A message: its author's name and its text, at the end side when the current user wrote it;
 * tapped or long-pressed. The options are read nowhere, so they are taken but not used.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@JvmName("messageItem")
fun MessageItem(
    message: Message,
    currentUser: User,
    onClick: (Message) -> Unit,
    onLongClick: (Message) -> Unit,
    options: MessageOptions,
) {
    Column(
        Modifier.fillMaxWidth().combinedClickable(onLongClick = { onLongClick(message) }) { onClick(message) },
        horizontalAlignment = if (message.user.id == currentUser.id) Alignment.End else Alignment.Start,
    ) {
        Text(message.user.name)
        Text(message.text)
    }
}
