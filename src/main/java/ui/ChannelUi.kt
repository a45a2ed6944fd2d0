package ui

import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import kotlinx.coroutines.flow.Flow
import java.util.Date
import viewmodel.ChannelState

/** The flows of a channel's state that app/chat/filters/SuspendStep.kt re-emits. */
interface ChannelUi : ChannelState {
    val messages: Flow<List<Message>>
    val channelTitle: Flow<String>
    val members: Flow<List<Member>>
    /** When each member (by user id) last read the channel. */
    val readMarkers: Flow<Map<String, Date>>
    val unreadCount: Flow<Int>
    val mutedState: Flow<Boolean>
    val loadingState: Flow<Boolean>
    val attachments: Flow<List<Attachment>>
    val composerText: Flow<String>
    val replyTarget: Flow<Message?>
    val typingUsers: Flow<List<User>>
    val pinnedMessages: Flow<List<Message>>
    val errorMessage: Flow<String?>
    /** The id of the message to scroll to, null: none. */
    val scrollTarget: Flow<String?>
}
