package lists

import io.getstream.chat.android.models.Message

/** A message list's state: the messages loaded, whether the first or a further page is loading, and whether the oldest was reached. */
class ItemsState(
    val messages: List<Message> = emptyList(),
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val endReached: Boolean = false,
)
