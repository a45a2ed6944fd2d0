package channels

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message

/**
 * The channel list's state: the channels shown, or the messages found for [searchQuery] when one
 * is typed, and whether the first or a further page is loading.
 */
class ChannelHandle(
    val channels: List<Channel> = emptyList(),
    val searchResults: List<Message> = emptyList(),
    val searchQuery: String = "",
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val endOfChannels: Boolean = false,
)
