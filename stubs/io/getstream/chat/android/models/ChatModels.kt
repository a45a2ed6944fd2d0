// Stands in for the Stream Chat SDK's models (not served here): User, Member, Message (with its
// reply, thread, pin, reactions, deletion, attachments and poll), Reaction, MemberData, Poll (options, votes, answers), VotingVisibility, PollConfig, ConnectionState, Channel (with its config's commands) and the query filters (FilterObject,
// Filters), a push Device, a PushMessage and ConnectionData, with only the members the app's chat code uses.
package io.getstream.chat.android.models

import push.PushProvider
import java.util.Date

data class User(val id: String = "", val name: String = "", val image: String = "", val online: Boolean = false)

/** The user a connection was made for, with the connection's id. */
data class ConnectionData(val user: User, val connectionId: String)

/** A device the chat server sends the user's pushes to: its push provider's token. */
data class Device(val token: String, val pushProvider: PushProvider, val providerName: String?)

/** A chat push as it arrives: the event type and the channel and message it announces. */
data class PushMessage(val type: String, val channelType: String, val channelId: String, val messageId: String)

/** A channel member; pinnedAt/archivedAt/notificationsMuted are the member's own pin, archive and mute marks. */
data class Member(val user: User, val pinnedAt: Date? = null, val archivedAt: Date? = null, val notificationsMuted: Boolean = false) {
    val userId: String get() = user.id
}

/** A member to add when creating a channel (chat/CreateChannelParams.kt reads its userId). */
data class MemberData(val userId: String)

data class Message(
    val id: String = "",
    val cid: String = "",
    val text: String = "",
    val user: User = User(),
    val createdAt: Date? = null,
    /** The message this one replies to (quotes): its id as sent, the message as the server gives it. */
    val replyMessageId: String? = null,
    val replyTo: Message? = null,
    val pinned: Boolean = false,
    val latestReactions: List<Reaction> = emptyList(),
    val deletedAt: Date? = null,
    val attachments: List<Attachment> = emptyList(),
    val poll: Poll? = null,
    /** The thread's parent when this message is a thread reply; a parent's count of thread replies. */
    val parentId: String? = null,
    val replyCount: Int = 0,
    /** Stream's type ("regular", "system", ...), shadowed (hidden by moderation), a thread reply also shown in the channel, and the local send time. */
    val type: String = "",
    val shadowed: Boolean = false,
    val showInChannel: Boolean = false,
    val createdLocallyAt: Date? = null,
    /** When the pin ends (null: pinned without end). */
    val pinExpires: Date? = null,
    /** Reactions by type: count, summed score and group; the current user's own reactions. */
    val reactionCounts: Map<String, Int> = emptyMap(),
    val reactionScores: Map<String, Int> = emptyMap(),
    val reactionGroups: Map<String, ReactionGroup> = emptyMap(),
    val ownReactions: List<Reaction> = emptyList(),
    /** The users the text mentions (@name). */
    val mentionedUsers: List<User> = emptyList(),
)

/** A poll sent in a message: its question (name), options and everyone's votes; one vote a user when enforceUniqueVote; with allowAnswers, free-text answers (one a user). */
data class Poll(val id: String, val name: String, val options: List<Option>, val votes: List<Vote> = emptyList(), val enforceUniqueVote: Boolean = true, val allowAnswers: Boolean = false, val answers: List<Answer> = emptyList())
data class Option(val id: String, val text: String)
data class Vote(val id: String, val pollId: String, val optionId: String, val user: User)
data class Answer(val id: String, val pollId: String, val text: String, val user: User)
/** Whether a poll's votes show who cast them (the SDK's enum; app/chat5/VotingVisibilityMapping.java switches on it). */
enum class VotingVisibility { ANONYMOUS, PUBLIC }

/** What a new poll is made of. */
data class PollConfig(val name: String, val options: List<String>, val enforceUniqueVote: Boolean = true, val allowAnswers: Boolean = false)

data class Reaction(val messageId: String = "", val type: String = "", val userId: String = "", val score: Int = 1, val createdAt: Date? = null, val createdLocallyAt: Date? = null)
/** A message's reactions of one type: how many, their summed score, the first and the last one's time. */
data class ReactionGroup(val type: String, val count: Int, val sumScore: Int, val firstReactionAt: Date, val lastReactionAt: Date)

data class Channel(
    val id: String = "",
    val type: String = "",
    val name: String = "",
    val members: List<Member> = emptyList(),
    val messages: List<Message> = emptyList(),
    val createdBy: User = User(),
    val lastMessageAt: Date? = null,
    /** The connected user's own membership (pin and archive marks). */
    val membership: Member? = null,
    val pinnedMessages: List<Message> = emptyList(),
    val config: Config = Config(),
) {
    val cid: String get() = "$type:$id"
}

/** A channel type's settings: the commands its composer offers. */
data class Config(val commands: List<Command> = emptyList())
data class Command(val name: String, val description: String = "", val args: String = "", val set: String = "")

/** The client's connection to the chat server. */
sealed class ConnectionState {
    object Connected : ConnectionState()
    object Connecting : ConnectionState()
    object Offline : ConnectionState()
}

sealed class FilterObject
data class AndFilterObject(val filterObjects: Set<FilterObject>) : FilterObject()
data class EqualsFilterObject(val fieldName: String, val value: Any) : FilterObject()
data class InFilterObject(val fieldName: String, val values: Set<Any>) : FilterObject()

object Filters {
    @JvmStatic fun and(vararg filters: FilterObject): FilterObject = AndFilterObject(filters.toSet())
    @JvmStatic fun eq(fieldName: String, value: Any): FilterObject = EqualsFilterObject(fieldName, value)
    @JvmStatic fun `in`(fieldName: String, values: List<Any>): FilterObject = InFilterObject(fieldName, values.toSet())
}
