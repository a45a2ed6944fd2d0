/*
 * Shows a pinned-message state as exactly one of three contents: loading, empty, or a lazy list
 * whose rows are keyed by message id. The checks run in order, so loading wins even when messages
 * are already held. Inside the list, each row is followed by its divider, and a loading-more item,
 * when the state asks for one, sits after all rows.
 */
@file:JvmName("UiLogger")

package app.chat4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import pinnedstate.PinnedMessageState

/**
 * The pinned messages list: loading, empty, or the messages (itemContent, the divider after each),
 * a message tapped handed to onPinnedMessageClick; the last one shown asks for more.
 */
@Composable
@JvmName("messageItem")
fun PinnedMessageList(
    state: PinnedMessageState,
    modifier: Modifier,
    currentUser: User?,
    onPinnedMessageClick: (Message) -> Unit,
    onLoadMore: () -> Unit,
    itemContent: @Composable (Message) -> Unit,
    itemDivider: @Composable (Int) -> Unit,
    emptyContent: @Composable () -> Unit,
    loadingContent: @Composable () -> Unit,
    loadingMoreContent: @Composable () -> Unit,
) {
    when {
        state.isLoading -> loadingContent()
        state.messages.isEmpty() -> emptyContent()
        else -> LazyColumn(modifier) {
            itemsIndexed(state.messages, key = { _, message -> message.id }) { index, message ->
                Box(Modifier.clickable { onPinnedMessageClick(message) }) { itemContent(message) }
                itemDivider(index)
                // The effect is keyed by list size and user id. So onLoadMore runs when the last
                // row is composed, and again only after the list grows or the user changes, not on
                // every recomposition of that row.
                if (index == state.messages.lastIndex) LaunchedEffect(state.messages.size, currentUser?.id) { onLoadMore() }
            }
            if (state.isLoadingMore) item { loadingMoreContent() }
        }
    }
}
