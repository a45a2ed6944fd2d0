/*
 * Holds a chat message and the client's connection state for the UI. init starts collecting the
 * client's connection states through ChatCallbackDispatcher kind 0. That collector writes
 * connectionState and, on Connected, calls loadAppSettings until a fetch succeeds. Fetched
 * messages go to messageState, which is combined with localMessage into one Compose state that
 * prefers the local message. removeAttachment works on copies and can push the change to the
 * server.
 */
package app.chat.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.collectAsMutableState
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.setup.state.ClientState
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.Message
import io.getstream.result.Result
import app.result.Call
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ChatViewModel(
    val chatClient: ChatClient,
    val clientState: ClientState,
    val apiKey: String,
    val offlineEnabled: Boolean

) : ViewModel() {

    // Set once the message has been fetched successfully.
    var hasLoaded = false

    /**
     * Read from chatClient's clientState rather than the clientState constructor parameter.
     */
    val chatState = chatClient.clientState.user
    val localMessage = MutableStateFlow<Message?>(null)
    @JvmField
    val messageState = MutableStateFlow<Message?>(null)
    /**
     * If local is null and a message M was loaded, the result is M. If both are null, a new empty
     * Message is used.
     */
    val messageSearchSharedResultFlow: MutableState<Message> = combine(localMessage, messageState) { local, loaded ->
        local ?: loaded ?: Message()
    }.collectAsMutableState(viewModelScope, Message())
    /**
     * The single extra buffer slot lets tryEmit from non-suspending callbacks succeed while a
     * collector is busy.
     */
    val loadingFlag = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val syncingFlag = mutableStateOf(false)
    val pendingValue = mutableStateOf<Any?>(null)
    val connectionState = mutableStateOf<ConnectionState>(ConnectionState.Offline)
    val refreshingFlag = mutableStateOf(false)
    val expandedFlag = mutableStateOf(false)

    init {
        viewModelScope.launch {
            observeConnection()
        }
    }

    fun getMessageState(): Message {
        return messageSearchSharedResultFlow.value
    }

    suspend fun observeConnection() {
        clientState.connectionState.collect(ChatCallbackDispatcher(0, this))
    }

    suspend fun loadAppSettings() {
        // await suspends the connection collector. A failure leaves hasLoaded false so the next
        // Connected state retries.
        val result = chatClient.getMessage(apiKey).await()
        if (result is Result.Success) {
            messageState.value = result.value
            hasLoaded = true
        }
    }

    fun removeAttachment(
        index: Int,
        message: Message,
        shadowFlag: Boolean,
        syncWithChatApi: Boolean,
        onUpdated: (Message) -> Unit
    ) {
        // With two attachments, index 2 returns here, so onUpdated is not called at all.
        if (message.attachments.isEmpty() || index < 0 || index >= message.attachments.size)
            return

        val newAttachments = message.attachments.toMutableList().apply { removeAt(index) }
        val updatedMessage = message.copy(attachments = newAttachments, skipEnrichUrl = shadowFlag)

        if (syncWithChatApi) {
            // The call is enqueued without a callback, so onUpdated below runs at once, without
            // waiting for the server.
            val result: Call<*> = chatClient.updateMessage(updatedMessage)
            result.enqueue()
        }

        onUpdated(updatedMessage)
    }

}
