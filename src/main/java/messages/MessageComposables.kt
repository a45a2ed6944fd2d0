@file:JvmName("MessageComposables")

package messages

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import channels.ChannelHandle
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message

/**
 * The channel list's body (as chat/ui2/ChannelComposables.kt draws it): the loading content
 * (held as Compose's composable lambda) while loading, else the channels (or the search's
 * messages) through their row content with a divider after each; the last channel shown asks for
 * more until the end.
 */
@Composable
@JvmName("renderMessageList")
fun ChannelListBody(
    channelsState: ChannelHandle,
    lazyListState: LazyListState,
    onLastItemReached: () -> Unit,
    modifier: Modifier,
    contentPadding: PaddingValues,
    channelContent: @Composable (Channel) -> Unit,
    searchResultContent: @Composable (Message) -> Unit,
    loadingContent: ComposableLambda,
    divider: @Composable LazyItemScope.() -> Unit,
) {
    if (channelsState.isLoading) {
        @Suppress("UNCHECKED_CAST") (loadingContent as @Composable () -> Unit)()
        return
    }
    LazyColumn(modifier, lazyListState, contentPadding) {
        if (channelsState.searchQuery.isNotEmpty()) {
            items(channelsState.searchResults, key = { it.id }) { message ->
                searchResultContent(message)
                divider()
            }
        } else {
            items(channelsState.channels, key = { it.cid }) { channel ->
                channelContent(channel)
                divider()
                if (channel == channelsState.channels.last() && !channelsState.endOfChannels) {
                    LaunchedEffect(channelsState.channels.size) { onLastItemReached() }
                }
            }
        }
    }
}
