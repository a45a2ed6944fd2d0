// Stands in for the Stream Chat SDK's client events (io.getstream.chat.android.client.events, not served here):
// those the chat server stand-in sends the connected members of a channel, a message sent (message.new), a
// message changed (message.updated) or deleted (message.deleted), a reaction added (reaction.new) or deleted
// (reaction.deleted), with their type, time, user, channel
// and message (and reaction), as the ChatClient's listeners (subscribeFor) receive them.
package io.getstream.chat.android.client.events

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.User
import java.util.Date

sealed class ChatEvent {
    abstract val type: String
    abstract val createdAt: Date
}

/** An event of one channel (its cid, type and id). */
sealed class CidEvent : ChatEvent() {
    abstract val cid: String
    abstract val channelType: String
    abstract val channelId: String
}

data class NewMessageEvent(
    override val type: String, override val createdAt: Date, val user: User,
    override val cid: String, override val channelType: String, override val channelId: String, val message: Message,
) : CidEvent()

data class MessageUpdatedEvent(
    override val type: String, override val createdAt: Date, val user: User,
    override val cid: String, override val channelType: String, override val channelId: String, val message: Message,
) : CidEvent()

data class ReactionNewEvent(
    override val type: String, override val createdAt: Date, val user: User,
    override val cid: String, override val channelType: String, override val channelId: String, val message: Message, val reaction: Reaction,
) : CidEvent()

data class MessageDeletedEvent(
    override val type: String, override val createdAt: Date, val user: User,
    override val cid: String, override val channelType: String, override val channelId: String, val message: Message,
) : CidEvent()

data class ReactionDeletedEvent(
    override val type: String, override val createdAt: Date, val user: User,
    override val cid: String, override val channelType: String, override val channelId: String, val message: Message,
) : CidEvent()
