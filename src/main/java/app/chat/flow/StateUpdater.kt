package app.chat.flow

import androidx.compose.runtime.MutableState

/** Sets [state] to each value it is given (kind 3: the video player's loading flag). */
class StateUpdater(private val state: MutableState<Boolean>, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
