/*
 * Draws a channel list screen from a ChannelHandle. The handle's flags pick a loading, empty or
 * filled view, and the filled view lists either search results or channels, with the last channel
 * row triggering the next page. Java callers reach it as ChannelComposables.renderContent.
 */
@file:JvmName("ChannelComposables")

package chat.ui2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import channels.ChannelHandle
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/**
 * The channel list: loading, empty (or nothing found for the search), else the channels (or the
 * search's messages) as rows with a divider after each, tapped or long-pressed; the last row shown
 * asks for more until the end; helperContent draws over the list.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@JvmName("renderContent")
fun ChannelList(
    channelsState: ChannelHandle,
    currentUser: User?,
    modifier: Modifier,
    contentPadding: PaddingValues,
    lazyListState: LazyListState,
    onLastItemReached: () -> Unit,
    onChannelClick: (Channel) -> Unit,
    onChannelLongClick: (Channel) -> Unit,
    onSearchResultClick: (Message) -> Unit,
    loadingContent: @Composable () -> Unit,
    emptyContent: @Composable () -> Unit,
    emptySearchContent: @Composable (String) -> Unit,
    helperContent: @Composable BoxScope.() -> Unit,
    loadingMoreContent: @Composable LazyItemScope.() -> Unit,
    channelContent: @Composable LazyItemScope.(Channel) -> Unit,
    searchResultContent: @Composable LazyItemScope.(Message) -> Unit,
    divider: @Composable LazyItemScope.() -> Unit,
) {
    // Any non-empty query, even a single space, switches to search results; only an empty query
    // shows channels.
    val searching = channelsState.searchQuery.isNotEmpty()
    // Loading is checked first, so an empty list never shows while a load runs.
    when {
        channelsState.isLoading -> loadingContent()
        searching && channelsState.searchResults.isEmpty() -> emptySearchContent(channelsState.searchQuery)
        !searching && channelsState.channels.isEmpty() -> emptyContent()
        else -> Box(modifier) {
            LazyColumn(state = lazyListState, contentPadding = contentPadding) {
                if (searching) {
                    // Rows are keyed by message id and channel cid, so row state follows its item
                    // as the list changes. Duplicate keys make LazyColumn throw.
                    items(channelsState.searchResults, key = { it.id }) { message ->
                        Box(Modifier.clickable { onSearchResultClick(message) }) { searchResultContent(message) }
                        divider()
                    }
                } else {
                    items(channelsState.channels, key = { it.cid }) { channel ->
                        Box(Modifier.combinedClickable(onLongClick = { onChannelLongClick(channel) }, onClick = { onChannelClick(channel) })) { channelContent(channel) }
                        divider()
                        // Only the row equal to the last channel asks for more, and only until
                        // endOfChannels is set. The effect is keyed on list size and user id, so
                        // with 40 channels it fires once, and fires again when a page brings the
                        // count to 60.
                        if (channel == channelsState.channels.last() && !channelsState.endOfChannels) {
                            LaunchedEffect(channelsState.channels.size, currentUser?.id) { onLastItemReached() }
                        }
                    }
                }
                if (channelsState.isLoadingMore) item { loadingMoreContent() }
            }
            // Composed after the LazyColumn inside the Box, so it draws on top of the list; the
            // loading and empty views do not include it.
            helperContent()
        }
    }
}
