package app.chat4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** A Compose state starting at [initial] and following [flow], collected in [scope]. */
fun <T> toMutableState(flow: Flow<T>, scope: CoroutineScope, initial: T): MutableState<T> {
    val state = mutableStateOf(initial)
    scope.launch { flow.collect { state.value = it } }
    return state
}
