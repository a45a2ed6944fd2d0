// Stands in for the Stream chat server, in process: it keeps the channels (name, members, messages,
// each member's pin and archive marks) and lets a user connect only with a token the backend
// stand-in issued to that user (CreateChatToken). The channels the backend creates
// (CreateChatChannel) are made here too, its user and its support contact the members and its text the first
// message, so the app's lists follow from what was created; members pin, archive, mute, rename, delete and leave them.
// Each channel type keeps its config: the commands its composer offers (the messaging type's giphy,
// the one command the app's code names). Thread replies are kept apart from the channel's list, each parent counting them.
// It knows who holds a connection and sends it the events of its user's channels (a message sent, a message pinned,
// unpinned or deleted, a reaction added or deleted); what a user missed while their connection was closed comes when they connect again.
// A message sent is pushed to the devices of the members who hold no connection (unless they muted the channel),
// through firebase, which the start sets to deliver it as Firebase does. Messages keep their reply, pin, reactions (each reader's own given apart), deletion, attachments and poll (with its votes and answers), uploads their bytes; each member's last read and who is typing are kept, and each user's push devices. The ChatClient stand-in talks to it.
package stubs.chatserver

import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.client.events.MessageDeletedEvent
import io.getstream.chat.android.client.events.MessageUpdatedEvent
import io.getstream.chat.android.client.events.NewMessageEvent
import io.getstream.chat.android.client.events.ReactionDeletedEvent
import io.getstream.chat.android.client.events.ReactionNewEvent
import io.getstream.chat.android.models.AndFilterObject
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Command
import io.getstream.chat.android.models.Config
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.EqualsFilterObject
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.InFilterObject
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import stubs.backend.BackendStandIn
import java.util.Date
import java.util.UUID

object ChatServerStandIn {
    private class Stored(val type: String, val id: String, var name: String, val createdBy: User) {
        val members = LinkedHashMap<String, Member>()
        val messages = ArrayList<Message>()
        val lastRead = HashMap<String, Date>()
        val typing = HashSet<String>()
        val cid get() = "$type:$id"
    }

    private val channelsByCid = LinkedHashMap<String, Stored>()
    private val configs = mapOf("messaging" to Config(listOf(Command("giphy", "Post a random gif to the channel", "[text]", "fun_set"))))
    private val files = HashMap<String, ByteArray>()
    /** Each connected user's connection: the events sent to it. */
    private val connected = HashMap<String, (ChatEvent) -> Unit>()
    /** The events each user whose connection closed has missed since. */
    private val missed = HashMap<String, MutableList<ChatEvent>>()
    private val devices = HashMap<String, MutableList<Device>>()
    private var tokenOwner: (String) -> String? = { null }

    /** How a push reaches a device (its token, the push's data), as Firebase delivers it; none unless set. */
    @Volatile var firebase: ((String, Map<String, String>) -> Unit)? = null

    /** Fresh state; tokens are checked against the backend's, and its new channels are made here. */
    @Synchronized
    fun start(backend: BackendStandIn) {
        channelsByCid.clear()
        files.clear()
        connected.clear()
        missed.clear()
        devices.clear()
        firebase = null
        tokenOwner = { token -> backend.chatTokens[token] }
        backend.onChannelCreated = { c -> createChannel("messaging", c.channelId, c.name, User(c.chatUserId), c.firstMessage, User(c.contactId)) }
    }

    /** The user connects; the events of their channels go to events, those missed since their connection closed first. */
    @Synchronized
    fun connect(user: User, token: String, events: (ChatEvent) -> Unit): User {
        check(tokenOwner(token) == user.id) { "invalid token for user ${user.id}" }
        connected[user.id] = events
        missed.remove(user.id)?.forEach(events)
        return user
    }

    /** The user's connection closed (the app went to the background, or disconnected). */
    @Synchronized
    fun disconnect(userId: String) {
        if (connected.remove(userId) != null) missed[userId] = ArrayList()
    }

    /** Keeps a device of the connected user (its pushes go there); a device given again is kept once. */
    @Synchronized
    fun addDevice(userId: String, device: Device) {
        check(userId in connected) { "user $userId is not connected" }
        devices.getOrPut(userId) { ArrayList() }.apply { removeAll { it.token == device.token }; add(device) }
    }

    /** The devices userId registered. */
    @Synchronized
    fun devices(userId: String): List<Device> = devices[userId].orEmpty().toList()

    /** Whether userId holds a connection now. */
    @Synchronized
    fun isConnected(userId: String) = userId in connected

    @Synchronized
    fun createChannel(type: String, id: String, name: String, creator: User, firstMessage: String, contact: User) {
        val stored = Stored(type, id, name, creator)
        stored.members[creator.id] = Member(creator)
        stored.members[contact.id] = Member(contact)
        if (firstMessage.isNotBlank()) stored.messages += message(stored.cid, firstMessage, creator)
        channelsByCid[stored.cid] = stored
    }

    /** The channels matching filter, seen by userId; pinned first, then the latest active first. */
    @Synchronized
    fun queryChannels(userId: String, filter: FilterObject, offset: Int, limit: Int): List<Channel> =
        channelsByCid.values.filter { matches(it, filter) }.map { view(it, userId) }
            .sortedWith(compareBy<Channel> { it.membership?.pinnedAt == null }.thenByDescending { it.lastMessageAt })
            .drop(offset).take(limit)

    /** The channel as userId sees it, with its newest messageLimit messages. */
    @Synchronized
    fun channel(cid: String, userId: String, messageLimit: Int = Int.MAX_VALUE): Channel = view(find(cid), userId).let { it.copy(messages = it.messages.takeLast(messageLimit)) }

    /** A member's message: kept, sent to the members as message.new and pushed to the devices of those not connected. */
    fun sendMessage(cid: String, user: User, sent: Message): Message {
        val (message, pushed) = keep(cid, user, sent)
        // Outside the lock: the app loads the pushed message back.
        val data = mapOf("sender" to "stream.chat", "type" to "message.new", "channel_type" to cid.substringBefore(':'), "channel_id" to cid.substringAfter(':'), "message_id" to message.id)
        pushed.forEach { firebase?.invoke(it.token, data) }
        return message
    }

    /** The message kept and sent to the connected members; the devices of the others who did not mute the channel. */
    @Synchronized
    private fun keep(cid: String, user: User, sent: Message): Pair<Message, List<Device>> {
        val stored = find(cid)
        check(user.id in stored.members) { "not a member of $cid" }
        val replyTo = sent.replyMessageId?.let { id -> checkNotNull(stored.messages.firstOrNull { it.id == id }) { "no message $id" } }
        val parent = sent.parentId?.let { id -> checkNotNull(stored.messages.firstOrNull { it.id == id && it.parentId == null }) { "no message $id" } }
        val message = message(cid, sent.text, user).copy(replyMessageId = replyTo?.id, replyTo = replyTo, attachments = sent.attachments, poll = sent.poll, parentId = parent?.id).also { stored.messages += it }
        publish(stored, "message.new", user, message)
        val offline = stored.members.values.filter { it.user.id != user.id && it.user.id !in connected && !it.notificationsMuted }
        return message to offline.flatMap { devices[it.user.id].orEmpty() }
    }

    /** The thread replies to messageId seen by userId, oldest first, the newest limit of them. */
    @Synchronized
    fun replies(messageId: String, userId: String, limit: Int): List<Message> {
        val stored = channelOf(messageId, userId)
        return stored.messages.filter { it.parentId == messageId }.takeLast(limit).map { it.seenBy(userId) }
    }

    /** Keeps a member's uploaded file; its URL (an address only this stand-in knows). */
    @Synchronized
    fun upload(cid: String, userId: String, name: String, bytes: ByteArray): String {
        check(userId in find(cid).members) { "not a member of $cid" }
        return "stand-in://chat-files/${UUID.randomUUID()}/$name".also { files[it] = bytes }
    }

    /** An uploaded file's bytes. */
    @Synchronized
    fun download(url: String): ByteArray = checkNotNull(files[url]) { "no file $url" }

    @Synchronized
    fun markRead(cid: String, userId: String) {
        find(cid).lastRead[userId] = Date()
    }

    @Synchronized
    fun lastRead(cid: String, userId: String): Date? = find(cid).lastRead[userId]

    /** A member's typing.start (typing) or typing.stop in the channel. */
    @Synchronized
    fun typing(cid: String, userId: String, typing: Boolean) {
        val stored = find(cid)
        check(userId in stored.members) { "not a member of $cid" }
        if (typing) stored.typing += userId else stored.typing -= userId
    }

    /** Whether userId is typing in one of the channels now. */
    @Synchronized
    fun isTyping(userId: String) = channelsByCid.values.any { userId in it.typing }

    /** The message messageId of a channel userId is a member of. */
    @Synchronized
    fun message(messageId: String, userId: String): Message =
        channelOf(messageId, userId).messages.first { it.id == messageId }.seenBy(userId)

    /** Changes the message messageId of the channels userId is a member of (sent to the members as event, if any); deleting is its author's. */
    @Synchronized
    fun updateMessage(messageId: String, userId: String, delete: Boolean = false, event: String? = null, change: (Message) -> Message): Message {
        val stored = channelOf(messageId, userId)
        val index = stored.messages.indexOfFirst { it.id == messageId }
        check(!delete || stored.messages[index].user.id == userId) { "only the author deletes $messageId" }
        return change(stored.messages[index]).also { stored.messages[index] = it; if (event != null) publish(stored, event, stored.members[userId]?.user ?: User(userId), it) }
    }

    /** Changes userId's own marks (pin, archive, mute) on the channel. */
    @Synchronized
    fun updateMember(cid: String, userId: String, change: (Member) -> Member): Member {
        val stored = find(cid)
        val member = checkNotNull(stored.members[userId]) { "not a member of $cid" }
        return change(member).also { stored.members[userId] = it }
    }

    @Synchronized
    fun rename(cid: String, userId: String, name: String): Channel {
        val stored = find(cid)
        check(userId in stored.members) { "not a member of $cid" }
        stored.name = name
        return view(stored, userId)
    }

    /** Deleted by its creator: gone for every member. */
    @Synchronized
    fun delete(cid: String, userId: String): Channel {
        val stored = find(cid)
        check(stored.createdBy.id == userId) { "only the creator deletes $cid" }
        channelsByCid.remove(cid)
        return view(stored, userId)
    }

    @Synchronized
    fun removeMembers(cid: String, memberIds: List<String>, userId: String): Channel {
        val stored = find(cid)
        memberIds.forEach { stored.members.remove(it) }
        return view(stored, userId)
    }

    /** Sends the event to the channel's connected members; those whose connection closed get it when they connect. */
    private fun publish(s: Stored, type: String, user: User, m: Message) {
        val event = when (type) {
            "message.new" -> NewMessageEvent(type, Date(), user, s.cid, s.type, s.id, m)
            "reaction.new" -> ReactionNewEvent(type, Date(), user, s.cid, s.type, s.id, m, m.latestReactions.last { it.userId == user.id })
            "message.deleted" -> MessageDeletedEvent(type, Date(), user, s.cid, s.type, s.id, m)
            "reaction.deleted" -> ReactionDeletedEvent(type, Date(), user, s.cid, s.type, s.id, m)
            else -> MessageUpdatedEvent(type, Date(), user, s.cid, s.type, s.id, m)
        }
        s.members.keys.forEach { id -> connected[id]?.invoke(event) ?: missed[id]?.add(event) }
    }

    private fun find(cid: String) = channelsByCid[cid] ?: throw IllegalStateException("no channel $cid")

    private fun message(cid: String, text: String, user: User) =
        Message(UUID.randomUUID().toString(), cid, text, user, Date())

    /** The channel holding messageId, of which userId is a member. */
    private fun channelOf(messageId: String, userId: String): Stored =
        checkNotNull(channelsByCid.values.firstOrNull { s -> userId in s.members && s.messages.any { it.id == messageId } }) { "no message $messageId" }

    private fun view(s: Stored, userId: String) = Channel(
        id = s.id, type = s.type, name = s.name, members = s.members.values.toList(),
        messages = s.messages.filter { it.parentId == null }.map { m -> m.seenBy(userId).copy(replyCount = s.messages.count { it.parentId == m.id }) },
        createdBy = s.createdBy, lastMessageAt = s.messages.lastOrNull()?.createdAt, membership = s.members[userId],
        pinnedMessages = s.messages.filter { it.pinned && it.deletedAt == null }, config = configs[s.type] ?: Config(),
    )

    /** The message as userId is given it: with their own reactions apart. */
    private fun Message.seenBy(userId: String) = copy(ownReactions = latestReactions.filter { it.userId == userId })

    private fun matches(s: Stored, f: FilterObject): Boolean = when (f) {
        is AndFilterObject -> f.filterObjects.all { matches(s, it) }
        is EqualsFilterObject -> field(s, f.fieldName).contains(f.value)
        is InFilterObject -> field(s, f.fieldName).any { it in f.values }
    }

    private fun field(s: Stored, name: String): List<Any> = when (name) {
        "type" -> listOf(s.type)
        "id" -> listOf(s.id)
        "cid" -> listOf(s.cid)
        "members" -> s.members.keys.toList()
        else -> emptyList()
    }
}
