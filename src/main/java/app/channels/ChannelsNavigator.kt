package app.channels

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.User
import io.getstream.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The messaging section's hold on the chat: the client connected as the user, and the user's
 * channels (the messaging channels the user is a member of, as app/chat/filters/SuspendDispatch
 * kind 0 filters them), reloaded on demand and on the chat server's events in them (the latest active first).
 */
class ChannelsNavigator(val client: ChatClient) {
    private val channelList = MutableStateFlow<List<Channel>>(emptyList())
    val channels: StateFlow<List<Channel>> get() = channelList
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        client.subscribeFor("message.new", "message.updated", "message.deleted", "reaction.new", "reaction.deleted") { scope.launch { refresh() } }
    }

    /** Connects as user with token (once per user); true when the chat server took it. */
    suspend fun connect(user: User, token: String): Boolean {
        if (client.getCurrentUser()?.id == user.id) return true
        if (client.getCurrentUser() != null) client.disconnect(false).await()
        return client.connectUser(user, token).await().isSuccess
    }

    suspend fun refresh() {
        val user = client.getCurrentUser() ?: return
        val filter = Filters.and(Filters.eq("type", "messaging"), Filters.`in`("members", listOf(user.id)))
        val result = client.queryChannels(QueryChannelsRequest(filter, 0, 30)).await()
        if (result is Result.Success) channelList.value = result.value
    }

    /** Runs a channel action from the list's menu for the connected user, then reloads the list. */
    suspend fun perform(channel: Channel, action: ChannelAction, name: String = "") {
        val (type, id) = channel.type to channel.id
        val marks = channel.membership
        when (action) {
            ChannelAction.Rename -> client.updateChannelPartial(type, id, mapOf("name" to name)).await()
            ChannelAction.Pin -> (if (marks?.pinnedAt == null) client.pinChannel(type, id) else client.unpinChannel(type, id)).await()
            ChannelAction.Mute -> (if (marks?.notificationsMuted != true) client.muteChannel(type, id) else client.unmuteChannel(type, id)).await()
            ChannelAction.Archive -> (if (marks?.archivedAt == null) client.archiveChannel(type, id) else client.unarchiveChannel(type, id)).await()
            ChannelAction.Delete -> client.deleteChannel(type, id).await()
            ChannelAction.Leave -> client.removeMembers(type, id, listOfNotNull(client.getCurrentUser()?.id)).await()
        }
        refresh()
    }
}

/** The actions the channel list's menu offers (delete after a confirmation, rename with a name). */
enum class ChannelAction { Rename, Pin, Mute, Archive, Delete, Leave }
