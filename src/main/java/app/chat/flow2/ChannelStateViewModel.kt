/*
 * Holds Compose state for a channel screen. channel is fed from the given channelState flow
 * through FlowCollectorAdapter kind 0 and is collected in viewModelScope, starting from an empty
 * Channel(). The user lists and uiState are plain mutable states that collapsing resets, and
 * events carries one-off events.
 */
package app.chat.flow2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat4.toMutableState
import images.ImageLoader
import io.getstream.chat.android.models.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import screen.ChannelUiState
import screen.IdleState

class ChannelStateViewModel(val client : ImageLoader?, channelState : StateFlow<*>) : ViewModel() {
    val channel = toMutableState(
        FlowCollectorAdapter(0, TransformedFlow(channelState, 6)),
        viewModelScope,
        Channel()
    )

    val uiState = mutableStateOf<ChannelUiState>(IdleState)

    val pendingUsers = mutableStateOf<List<Any>>(emptyList())

    val bannedUsers = mutableStateOf<List<Any>>(emptyList())

    val readUsers = mutableStateOf<List<Any>>(emptyList())
    val itself = mutableStateOf<List<Any>>(emptyList())

    val expanded = mutableStateOf(false)

    /**
     * Collapsing resets uiState, pendingUsers and bannedUsers, while readUsers and itself keep
     * their values; expanding changes only the flag.
     */
    fun setExpanded(expanded: Boolean) {
        this.expanded.value = expanded
        if (!expanded) {
            uiState.value = IdleState

            pendingUsers.value = emptyList()

            bannedUsers.value = emptyList()
        }
    }

    fun getCurrentState(): ChannelUiState = uiState.value

    /**
     * One extra buffer slot lets an event be emitted without suspending while a collector is still
     * busy; eventFlow is the read-only view of it.
     */
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val eventFlow = events.asSharedFlow()

}
