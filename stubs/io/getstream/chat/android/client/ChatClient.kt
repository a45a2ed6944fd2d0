// Stands in for the Stream Chat SDK's ChatClient (not served here), with the members the app's
// chat code calls: built once (Builder, instance), connected as a user with the token the backend
// gave, then channel queries and updates (rename, pin, archive, mute, delete, leave), messages (send, thread replies,
// pin, reactions, delete, file uploads and downloads, polls with their votes and answers) and read marks; each call is answered by the in-process chat server
// stand-in (stubs/chatserver/ChatServerStandIn.kt). Its connection follows the app's process lifecycle
// through the tree's app/chat/ChatLifecycleObserver.kt (stopped in the background, made again on resume).
// Push: the Firebase token (setDevice) is registered for the connected user through the tree's
// app/state4/PushDevices.kt; a chat push (handlePushMessage) loads its channel and message and, as the
// app's NotificationConfig allows, goes to the NotificationHandler the app built the client with.
// Its plugins (none: the app builds the client without) and logger ("Chat:Client") are what the tree's
// app/chat hooks read; channel queries, typing events, getMessage and deleteMessage run those hooks.
// load() loads the connected user's channels and keeps them (cached), for app/chat/flow2/ValueProvider.java.
// Events: the chat server's events in the user's channels (message.new, message.updated, reaction.new) come to the
// connection and go, on the main thread, to the listeners subscribed for their type (subscribeFor); what was sent while
// the connection was closed comes when it is made again.
package io.getstream.chat.android.client

import android.util.Log
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.chat.ChatLifecycleObserver
import app.chat.TypingEventContinuation
import app.chat.doOnResultDeleteMessage
import app.chat.doOnResultGetMessage
import app.chat.doOnStartQueryChannels
import app.dispatch.ChatDispatchers
import app.lifecycle.LifecycleListener
import app.scope.ChatScope
import app.state4.PushDevices
import io.getstream.chat.android.client.notifications.handler.NotificationConfig
import io.getstream.chat.android.client.notifications.handler.NotificationHandler
import io.getstream.chat.android.client.setup.state.ClientState
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.client.utils.observable.Disposable
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.Answer
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Option
import io.getstream.chat.android.models.Poll
import io.getstream.chat.android.models.PollConfig
import io.getstream.chat.android.models.PushMessage
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.UploadedFile
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.Vote
import io.getstream.result.call.Call
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import io.getstream.log.IsLoggableValidator
import io.getstream.log.TaggedLogger
import io.getstream.log.android.AndroidStreamLogger
import plugins.PluginBase
import push.PushDevice
import stubs.chatserver.ChatServerStandIn
import java.io.File
import java.util.Date
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class ChatClient private constructor(val apiKey: String, val appContext: Context, private val notifications: Pair<NotificationConfig, NotificationHandler>?) {
    private val pushDevices = PushDevices(this)
    private val user = MutableStateFlow<User?>(null)
    private var token: String? = null
    private val connection = MutableStateFlow<ConnectionState>(ConnectionState.Offline)
    private val scope = ChatScope()

    /** The connection: dropped when the app goes to the background, made again when it comes back (the tree's ChatLifecycleObserver). */
    val clientState = ClientState(connection)
    private val lifecycleObserver = ChatLifecycleObserver(scope, ProcessLifecycleOwner.get().lifecycle)
    private val socket = object : LifecycleListener {
        override suspend fun onResume() {
            val (u, t) = (user.value ?: return) to (token ?: return)
            connection.value = ConnectionState.Connecting
            connection.value = if (runCatching { ChatServerStandIn.connect(u, t, ::onEvent) }.isSuccess) ConnectionState.Connected else ConnectionState.Offline
        }

        override suspend fun onStop(owner: LifecycleOwner) {
            user.value?.let { ChatServerStandIn.disconnect(it.id) }
            connection.value = ConnectionState.Offline
        }
    }

    /** The SDK's plugins, whose hooks the client runs around its calls; the app adds none. */
    val plugins: List<PluginBase> = emptyList()

    /** Stream's logger of the client: to Android's log, each priority as Android's log setting for the tag says. */
    val logger = TaggedLogger("Chat:Client", AndroidStreamLogger(), IsLoggableValidator { priority, tag -> Log.isLoggable(tag, priority.level) })

    fun logger(): TaggedLogger = logger

    /** The connected user, or null. */
    val currentUser: StateFlow<User?> get() = user

    fun getCurrentUser(): User? = user.value

    fun connectUser(user: User, token: String): Call<User> = Call {
        ChatServerStandIn.connect(user, token, ::onEvent).also {
            this.user.value = it
            this.token = token
            connection.value = ConnectionState.Connected
            scope.launch { lifecycleObserver.handleUpdate(socket) }
            registerPushDevice()
        }
    }

    /** The listeners of the chat server's events, each with the event types it takes. */
    private val listeners = CopyOnWriteArrayList<Pair<Set<String>, ChatEventListener<ChatEvent>>>()

    /** Subscribes listener to the client's events of eventTypes ("message.new", ...), until its dispose(). */
    fun subscribeFor(vararg eventTypes: String, listener: ChatEventListener<ChatEvent>): Disposable {
        val subscription = eventTypes.toSet() to listener
        listeners += subscription
        return object : Disposable {
            override var isDisposed = false

            override fun dispose() {
                isDisposed = true
                listeners -= subscription
            }
        }
    }

    /** An event the chat server sent the connection: to the listeners of its type, on the main thread. */
    private fun onEvent(event: ChatEvent) {
        scope.launch(ChatDispatchers.main) { listeners.filter { event.type in it.first }.forEach { it.second.onEvent(event) } }
    }

    /** Gives the chat server the push device, for the connected user. */
    fun addDevice(device: Device): Call<Unit> = Call {
        ChatServerStandIn.addDevice(connected().id, device)
    }

    fun getMessage(messageId: String): Call<Message> = Call {
        ChatServerStandIn.message(messageId, connected().id)
    }.doOnResult { doOnResultGetMessage(messageId, it) }

    private fun registerPushDevice() {
        val (u, device) = (user.value ?: return) to (pushDevice ?: return)
        if (notifications != null) scope.launch { pushDevices.onPushDevice(u, device) }
    }

    /** Loads the push's channel and message (the SDK's notification data loading) and shows them, unless the config says not to. */
    private fun showPush(push: PushMessage) {
        val (config, handler) = notifications ?: return
        if (!config.shouldShowNotification(push.type) || config.ignorePushMessage(push)) return
        val channel = queryChannel(push.channelType, push.channelId).execute().getOrNull() ?: return
        val message = getMessage(push.messageId).execute().getOrNull() ?: return
        handler.showNotification(channel, message)
    }

    fun disconnect(flushPersistence: Boolean): Call<Unit> = Call {
        user.value?.let { ChatServerStandIn.disconnect(it.id) }
        user.value = null
        connection.value = ConnectionState.Offline
    }

    /** The channels last loaded by [load], null before. */
    @JvmField var cached: List<Channel>? = null

    /** Loads the connected user's channels from the chat server now (kept in [cached]). */
    fun load(): List<Channel> =
        ChatServerStandIn.queryChannels(connected().id, Filters.`in`("members", listOf(connected().id)), 0, Int.MAX_VALUE).also { cached = it }

    fun queryChannels(request: QueryChannelsRequest): Call<List<Channel>> = Call {
        ChatServerStandIn.queryChannels(connected().id, request.filter, request.offset, request.limit)
    }.doOnStart { doOnStartQueryChannels(request) }

    /** The channel with its newest messageLimit messages (all without one). */
    fun queryChannel(channelType: String, channelId: String, messageLimit: Int = Int.MAX_VALUE): Call<Channel> = Call {
        ChatServerStandIn.channel("$channelType:$channelId", connected().id, messageLimit)
    }

    fun sendMessage(channelType: String, channelId: String, message: Message): Call<Message> = Call {
        ChatServerStandIn.sendMessage("$channelType:$channelId", connected(), message)
    }

    /** The thread replies to messageId, oldest first (the newest limit of them). */
    fun getReplies(messageId: String, limit: Int): Call<List<Message>> = Call {
        ChatServerStandIn.replies(messageId, connected().id, limit)
    }

    fun sendFile(channelType: String, channelId: String, file: File): Call<UploadedFile> = Call {
        UploadedFile(ChatServerStandIn.upload("$channelType:$channelId", connected().id, file.name, file.readBytes()))
    }

    fun sendPoll(channelType: String, channelId: String, pollConfig: PollConfig): Call<Message> = Call {
        val poll = Poll(UUID.randomUUID().toString(), pollConfig.name, pollConfig.options.map { Option(UUID.randomUUID().toString(), it) }, enforceUniqueVote = pollConfig.enforceUniqueVote, allowAnswers = pollConfig.allowAnswers)
        ChatServerStandIn.sendMessage("$channelType:$channelId", connected(), Message(poll = poll))
    }

    fun castPollVote(messageId: String, pollId: String, option: Option): Call<Vote> = Call {
        val vote = Vote(UUID.randomUUID().toString(), pollId, option.id, connected())
        ChatServerStandIn.updateMessage(messageId, vote.user.id) { m ->
            val poll = checkNotNull(m.poll?.takeIf { it.id == pollId }) { "no poll $pollId" }
            val kept = poll.votes.filterNot { it.user.id == vote.user.id && (poll.enforceUniqueVote || it.optionId == option.id) }
            m.copy(poll = poll.copy(votes = kept + vote))
        }
        vote
    }

    /** The user's free-text answer to a poll that allows answers; it replaces the user's earlier one. */
    fun castPollAnswer(messageId: String, pollId: String, answer: String): Call<Answer> = Call {
        val mine = Answer(UUID.randomUUID().toString(), pollId, answer, connected())
        ChatServerStandIn.updateMessage(messageId, mine.user.id) { m ->
            val poll = checkNotNull(m.poll?.takeIf { it.id == pollId && it.allowAnswers }) { "no poll $pollId taking answers" }
            m.copy(poll = poll.copy(answers = poll.answers.filterNot { it.user.id == mine.user.id } + mine))
        }
        mine
    }

    fun removePollVote(messageId: String, pollId: String, vote: Vote): Call<Vote> = Call {
        ChatServerStandIn.updateMessage(messageId, connected().id) { m ->
            m.copy(poll = m.poll?.let { p -> p.copy(votes = p.votes.filterNot { it.id == vote.id && it.user.id == connected().id }) })
        }
        vote
    }

    fun downloadFile(fileUrl: String): Call<ByteArray> = Call {
        connected()
        ChatServerStandIn.download(fileUrl)
    }

    fun markRead(channelType: String, channelId: String): Call<Unit> = Call {
        ChatServerStandIn.markRead("$channelType:$channelId", connected().id)
    }

    /** The user types in the channel's composer (the SDK sends "typing.start"). */
    fun keystroke(channelType: String, channelId: String): Call<Unit> = Call {
        ChatServerStandIn.typing("$channelType:$channelId", connected().id, true)
    }.doOnStart { typingEvent(TypingEventContinuation(channelType, channelId, emptyMap<String, Any>(), Date(), null, 0)) }

    /** The user stopped typing (the SDK sends "typing.stop"). */
    fun stopTyping(channelType: String, channelId: String): Call<Unit> = Call {
        ChatServerStandIn.typing("$channelType:$channelId", connected().id, false)
    }.doOnStart { typingEvent(TypingEventContinuation(channelType, channelId, emptyMap<String, Any>(), Date(), null, 1)) }

    /** Hands a typing event to each plugin (the tree's TypingEventContinuation, kind 0 start, 1 stop). */
    @Suppress("UNCHECKED_CAST")
    private suspend fun typingEvent(hook: TypingEventContinuation) = plugins.forEach { (hook as suspend (PluginBase) -> Any)(it) }

    fun pinMessage(message: Message, expirationDate: Date?): Call<Message> = Call {
        ChatServerStandIn.updateMessage(message.id, connected().id, event = "message.updated") { it.copy(pinned = true) }
    }

    fun unpinMessage(message: Message): Call<Message> = Call {
        ChatServerStandIn.updateMessage(message.id, connected().id, event = "message.updated") { it.copy(pinned = false) }
    }

    fun sendReaction(reaction: Reaction, enforceUnique: Boolean): Call<Reaction> = Call {
        val mine = reaction.copy(userId = connected().id)
        ChatServerStandIn.updateMessage(reaction.messageId, mine.userId, event = "reaction.new") { m ->
            m.copy(latestReactions = m.latestReactions.filterNot { it.userId == mine.userId && (enforceUnique || it.type == mine.type) } + mine)
        }
        mine
    }

    fun deleteReaction(messageId: String, reactionType: String): Call<Message> = Call {
        val userId = connected().id
        ChatServerStandIn.updateMessage(messageId, userId, event = "reaction.deleted") { m ->
            m.copy(latestReactions = m.latestReactions.filterNot { it.userId == userId && it.type == reactionType })
        }
    }

    fun deleteMessage(messageId: String, hard: Boolean = false): Call<Message> = Call {
        ChatServerStandIn.updateMessage(messageId, connected().id, delete = true, event = "message.deleted") { it.copy(deletedAt = Date(), pinned = false) }
    }.doOnResult { doOnResultDeleteMessage(messageId, it) }

    fun updateChannelPartial(channelType: String, channelId: String, set: Map<String, Any>, unset: List<String> = emptyList()): Call<Channel> = Call {
        ChatServerStandIn.rename("$channelType:$channelId", connected().id, set["name"] as String)
    }

    fun pinChannel(channelType: String, channelId: String): Call<Member> = mark(channelType, channelId) { it.copy(pinnedAt = Date()) }
    fun unpinChannel(channelType: String, channelId: String): Call<Member> = mark(channelType, channelId) { it.copy(pinnedAt = null) }
    fun archiveChannel(channelType: String, channelId: String): Call<Member> = mark(channelType, channelId) { it.copy(archivedAt = Date()) }
    fun unarchiveChannel(channelType: String, channelId: String): Call<Member> = mark(channelType, channelId) { it.copy(archivedAt = null) }
    fun muteChannel(channelType: String, channelId: String): Call<Member> = mark(channelType, channelId) { it.copy(notificationsMuted = true) }
    fun unmuteChannel(channelType: String, channelId: String): Call<Member> = mark(channelType, channelId) { it.copy(notificationsMuted = false) }

    fun deleteChannel(channelType: String, channelId: String): Call<Channel> = Call {
        ChatServerStandIn.delete("$channelType:$channelId", connected().id)
    }

    fun removeMembers(channelType: String, channelId: String, memberIds: List<String>): Call<Channel> = Call {
        ChatServerStandIn.removeMembers("$channelType:$channelId", memberIds, connected().id)
    }

    private fun mark(channelType: String, channelId: String, change: (Member) -> Member) = Call {
        ChatServerStandIn.updateMember("$channelType:$channelId", connected().id, change)
    }

    private fun connected(): User = checkNotNull(user.value) { "no user connected" }

    class Builder(private val apiKey: String, private val appContext: Context) {
        private var notifications: Pair<NotificationConfig, NotificationHandler>? = null

        /** Chat pushes: which are shown (config) and how (handler). */
        fun notifications(config: NotificationConfig, handler: NotificationHandler): Builder = apply { notifications = config to handler }

        fun build(): ChatClient = ChatClient(apiKey, appContext, notifications).also { instance = it }
    }

    companion object {
        private var instance: ChatClient? = null
        private var pushDevice: PushDevice? = null

        /** The device's push token (from the push provider): registered for the connected user, now or when one connects. */
        @JvmStatic
        fun setDevice(device: PushDevice) {
            pushDevice = device
            instance?.registerPushDevice()
        }

        /** A chat push the push provider received. */
        @JvmStatic
        fun handlePushMessage(pushMessage: PushMessage) {
            instance?.showPush(pushMessage)
        }

        @JvmStatic
        fun instance(): ChatClient = checkNotNull(instance) { "ChatClient.Builder.build() was not called" }
    }
}

/** Hears the client's events of the types it was subscribed for. */
fun interface ChatEventListener<EventT : ChatEvent> {
    fun onEvent(event: EventT)
}
