package messagelist

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import lists.ItemsState
import session.CurrentUser

/** The common base of the message list's slot positions (SlotPosition.TOP, SlotPosition.BOTTOM). */
abstract class CacheEntry {
    companion object {
        /**
         * The message list: loading, empty, else header, the messages (the current user's at the
         * end side; each tapped or long-pressed, its quoted message, links and mentions tappable),
         * footer; the last one shown asks for more until the end was reached.
         */
        @OptIn(ExperimentalFoundationApi::class)
        @JvmStatic
        @Composable
        fun MessageList(
            modifier: Modifier,
            items: ItemsState,
            currentUser: CurrentUser,
            onMessageClick: (Message) -> Unit,
            onMessageLongClick: (Message) -> Unit,
            onReplyClick: (Message) -> Unit,
            onLinkClick: (String) -> Unit,
            onMentionClick: (User) -> Unit,
            headerContent: @Composable () -> Unit,
            itemContent: @Composable (Message) -> Unit,
            rowContent: @Composable (Message) -> Unit,
            emptyContent: @Composable (Modifier) -> Unit,
            loadingContent: @Composable (Modifier) -> Unit,
            onLoadMore: (Message) -> Unit,
            footerContent: @Composable () -> Unit,
        ) {
            when {
                items.isLoading -> loadingContent(modifier)
                items.messages.isEmpty() -> emptyContent(modifier)
                else -> LazyColumn(modifier) {
                    item { headerContent() }
                    items(items.messages, key = { it.id }) { message ->
                        val mine = message.user.id == currentUser.user?.id
                        Column(
                            Modifier.fillMaxWidth().combinedClickable(onLongClick = { onMessageLongClick(message) }) { onMessageClick(message) },
                            horizontalAlignment = if (mine) Alignment.End else Alignment.Start,
                        ) {
                            message.replyTo?.let { quoted -> Box(Modifier.clickable { onReplyClick(quoted) }) { rowContent(quoted) } }
                            itemContent(message)
                            message.attachments.mapNotNull { it.titleLink ?: it.ogUrl }.forEach { url -> Text(url, Modifier.clickable { onLinkClick(url) }) }
                            message.mentionedUsers.forEach { user -> Text("@" + user.name, Modifier.clickable { onMentionClick(user) }) }
                        }
                        if (message == items.messages.last() && !items.endReached) LaunchedEffect(message.id) { onLoadMore(message) }
                    }
                    item { footerContent() }
                }
            }
        }
    }
}
