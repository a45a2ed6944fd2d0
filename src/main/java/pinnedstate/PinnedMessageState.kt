package pinnedstate

import io.getstream.chat.android.models.Message

/** The pinned messages list's state: the messages loaded, and whether the first or a further page is loading. */
class PinnedMessageState(val messages: List<Message>, val isLoading: Boolean, val isLoadingMore: Boolean)
