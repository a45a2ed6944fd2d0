/*
 * Suspends until the client supplies a first value. Case 0 waits for the first COMPLETE
 * initialization state, using ChatStateWatcher case 0 as the predicate. Every other case returns
 * the first value emitted by the global state flow.
 */
@file:Suppress("UNCHECKED_CAST")

package app.chat

import io.getstream.chat.android.models.InitializationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

// Case 0 waits until the initialization state is COMPLETE.
class InitialStateCollector(private val client: ChatClient, private val caseIndex: Int) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> return client.stateSource.initializationState.first(
                ChatStateWatcher(0, null) as suspend (InitializationState) -> Boolean
            )
            else -> return client.globalState.first()
        }
    }
}
