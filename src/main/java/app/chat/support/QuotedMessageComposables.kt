@file:JvmName("QuotedMessageComposables")

package app.chat.support

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import chat.messages.isMessageFromUser
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/**
 * A quoted message's row, tapped or long-pressed: its leading content (the author's side when the
 * replying message is someone else's), its centre content, and its trailing content when the
 * replying message is the current user's (a missing reply counts as one's own, as
 * QuotedMessageContent.kt styles it).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@JvmName("renderMessageContainer")
fun QuotedMessageRow(
    message: Message,
    currentUser: User?,
    onLongItemClick: (Message) -> Unit,
    onQuotedMessageClick: (Message) -> Unit,
    modifier: Modifier,
    replyMessage: Message?,
    leadingContent: @Composable (Message) -> Unit,
    centerContent: @Composable RowScope.(Message) -> Unit,
    trailingContent: @Composable (Message) -> Unit,
) {
    val mine = replyMessage == null || replyMessage.isMessageFromUser(currentUser)
    Row(
        modifier.combinedClickable(onLongClick = { onLongItemClick(message) }, onClick = { onQuotedMessageClick(message) }),
        verticalAlignment = Alignment.Bottom,
    ) {
        if (!mine) leadingContent(message)
        centerContent(message)
        if (mine) trailingContent(message)
    }
}
