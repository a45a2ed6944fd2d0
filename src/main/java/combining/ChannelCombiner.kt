package combining

import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import viewmodel.ChannelState

/** A channel screen's content at one moment, as [ChannelCombiner] puts it together. */
data class ChannelContent(
    val state: ChannelState,
    val messages: List<Message>,
    val members: List<Member>,
    val composerText: String,
    val replyTarget: Message?,
    val typingUsers: List<User>,
)

/** Combines the latest messages, members, composer text, reply target and typing users of [state]. */
class ChannelCombiner(private val state: ChannelState) :
    suspend (List<Message>, List<Member>, String, Message?, List<User>) -> ChannelContent {
    override suspend fun invoke(
        messages: List<Message>,
        members: List<Member>,
        composerText: String,
        replyTarget: Message?,
        typingUsers: List<User>,
    ) = ChannelContent(state, messages, members, composerText, replyTarget, typingUsers)
}
