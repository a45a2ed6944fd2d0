/*
 * Relays results from owner.source to the StateObserver. A Request starts a session in which Item
 * results go to a handler until a NavDestination or Failure ends it. run and observe share one
 * Ref, so the terminal value that observe stops on is the one run then dispatches.
 */
package app.anim

import coroutines.ComposeScope
import coroutines.CoroutineLauncher
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class StateObserverContinuation(
    private val owner: StateObserver,
    private val state: Ref.ObjectRef<Result?>?,
) {
    // Hands every received item to the handler until a destination or failure arrives.
    suspend fun observe(handler: (Item) -> Unit) {
        val ref = state ?: return
        while (true) {
            val value = ref.element
            if (value is NavDestination || value is Failure) {
                return
            }
            if (value is Item) {
                handler(value)
            }
            val source = owner.source
            ref.element = if (source != null) source.receive() as Result? else null
        }
    }

    // Waits for a request, then observes the following events until they end or are cancelled.
    suspend fun run(scope: ComposeScope) {
        while (CoroutineLauncher.isActive(scope)) {
            val latest = Ref.ObjectRef<Result?>()
            val source = owner.source
            latest.element = if (source != null) source.receive() as Result? else null
            val value = latest.element
            // Anything received before a Request, including null, is dropped.
            if (value !is Request) {
                continue
            }
            owner.onSubmit(value)
            try {
                // The new continuation holds the same latest Ref, so after runBlock that Ref
                // contains the result that ended observe.
                owner.runBlock(StateObserverContinuation(owner, latest)::observe)
                val next = latest.element
                if (next is NavDestination) {
                    owner.onNavigate(next)
                } else if (next is Failure) {
                    owner.onFailure(next)
                }
            } catch (e: CancellationException) {
                // Cancellation puts the owner back to idle, and the outer loop then waits for the
                // next Request while the scope stays active.
                owner.onIdle()
            }
        }
    }
}
