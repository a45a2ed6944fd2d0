package app.chat.filters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.log.StreamLog
import io.getstream.log.TaggedLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import state.Loaded

/**
 * The chat channel list's view model: the user's channels, loaded page by page from the chat
 * server ([FilterLoadingCoroutine] does the loading; chat/ui2/LoadMoreAction asks for the next page).
 */
class FilterViewModel(val chatClient: ChatClient) : ViewModel() {
    val logger: TaggedLogger = StreamLog.getLogger("Chat:ChannelListVM")
    val scope: CoroutineScope get() = viewModelScope
    internal val state = MutableStateFlow<Loaded?>(null)

    /** The channels loaded so far; null until the first page came. */
    val loadState: StateFlow<Loaded?> get() = state

    /** Loads the channels again from the first page. */
    fun refresh() {
        logger.d { "[refresh] no args" }
        scope.launch(block = FilterLoadingCoroutine(this, null, 0))
    }
}
