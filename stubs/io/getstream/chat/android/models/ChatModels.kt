// Stands in for the Stream Chat SDK's models (not served here): User, Member, Message (with its
// reply, pin, reactions, deletion and attachments), Reaction, Channel and the query filters (FilterObject,
// Filters), with only the members the app's chat code uses.
package io.getstream.chat.android.models

import java.util.Date

data class User(val id: String = "", val name: String = "")

/** A channel member; pinnedAt/archivedAt/notificationsMuted are the member's own pin, archive and mute marks. */
data class Member(val user: User, val pinnedAt: Date? = null, val archivedAt: Date? = null, val notificationsMuted: Boolean = false)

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
)

data class Reaction(val messageId: String = "", val type: String = "", val userId: String = "")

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
) {
    val cid: String get() = "$type:$id"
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
