// Stands in for the Stream Chat SDK's ChatClient (not served here), with the members the app's
// chat code calls: built once (Builder, instance), connected as a user with the token the backend
// gave, then channel queries and updates (rename, pin, archive, mute, delete, leave); each call is answered by the in-process chat server
// stand-in (stubs/chatserver/ChatServerStandIn.kt).
package io.getstream.chat.android.client

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.chat.ChatLifecycleObserver
import app.lifecycle.LifecycleListener
import app.scope.ChatScope
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.result.call.Call
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import stubs.chatserver.ChatServerStandIn
import java.util.Date

class ChatClient private constructor(val apiKey: String, val appContext: Context) {
    private val user = MutableStateFlow<User?>(null)

    /** The connected user, or null. */
    val currentUser: StateFlow<User?> get() = user

    fun getCurrentUser(): User? = user.value

    fun connectUser(user: User, token: String): Call<User> = Call {
        ChatServerStandIn.connect(user, token).also { this.user.value = it; followLifecycle(it, token) }
    }

    fun disconnect(flushPersistence: Boolean): Call<Unit> = Call { user.value?.let { ChatServerStandIn.disconnect(it.id) }; user.value = null }

    fun queryChannels(request: QueryChannelsRequest): Call<List<Channel>> = Call {
        ChatServerStandIn.queryChannels(connected().id, request.filter, request.offset, request.limit)
    }

    fun queryChannel(channelType: String, channelId: String): Call<Channel> = Call {
        ChatServerStandIn.channel("$channelType:$channelId", connected().id)
    }

    fun sendMessage(channelType: String, channelId: String, message: Message): Call<Message> = Call {
        ChatServerStandIn.sendMessage("$channelType:$channelId", connected(), message.text)
    }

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

    // As the SDK's socket does: once a user is connected, the client follows the app's process
    // lifecycle through the tree's ChatLifecycleObserver; when the app stops (background) it
    // disconnects, and when the app resumes it connects that user again with the same token.
    private var credentials: Pair<User, String>? = null
    private var stoppedAs: Pair<User, String>? = null
    private val lifecycleScope = ChatScope()
    private val lifecycleObserver by lazy { ChatLifecycleObserver(lifecycleScope, ProcessLifecycleOwner.get().lifecycle) }
    private val lifecycleListener = object : LifecycleListener {
        override suspend fun onResume() {
            val (user, token) = stoppedAs ?: return
            stoppedAs = null
            connectUser(user, token).await()
        }

        override suspend fun onStop(owner: LifecycleOwner) {
            if (user.value == null) return
            stoppedAs = credentials
            disconnect(false).await()
        }
    }

    private fun followLifecycle(user: User, token: String) {
        credentials = user to token
        lifecycleScope.launch { lifecycleObserver.handleUpdate(lifecycleListener) }
    }

    class Builder(private val apiKey: String, private val appContext: Context) {
        fun build(): ChatClient = ChatClient(apiKey, appContext).also { instance = it }
    }

    companion object {
        private var instance: ChatClient? = null

        @JvmStatic
        fun instance(): ChatClient = checkNotNull(instance) { "ChatClient.Builder.build() was not called" }
    }
}
