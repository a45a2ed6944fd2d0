/*
 * Supplies ChatViewModel instances to ViewModelProvider, reading clientState once from chatClient.
 * create ignores modelClass and always builds a ChatViewModel from the same stored values.
 */
package app.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.setup.state.ClientState

class ChatViewModelFactory(
    val chatClient: ChatClient,
    val apiKey: String,
    val offlineEnabled: Boolean

) : ViewModelProvider.Factory {
    val clientState: ClientState = chatClient.clientState

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast only holds when a ChatViewModel was requested.
        return ChatViewModel(chatClient, clientState,apiKey,offlineEnabled) as T
    }
}
