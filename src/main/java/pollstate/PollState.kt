package pollstate

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Poll

/** A poll as its message shows it: the message carrying it and the poll (PollCallbacks binds its callbacks to both). */
data class PollState(val message: Message, val poll: Poll)
