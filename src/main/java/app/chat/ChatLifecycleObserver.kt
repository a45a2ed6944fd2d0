/*
 * Forwards lifecycle resume and stop events to a growing set of listeners, launching each batch in
 * the chat scope. The first handleUpdate call registers the observer with the lifecycle on the
 * main dispatcher, and every call adds its listener to the set. The first onResume after
 * registration is only recorded; later resumes, and every stop, are passed on to the listeners
 * registered at that moment.
 */
package app.chat

import app.chat.support.tagOf
import app.dispatch.ChatDispatchers
import app.lifecycle.LifecycleListener
import app.scope.ChatScope
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

internal class ChatLifecycleObserver(
    private val scope: ChatScope,
    private val lifecycle: Lifecycle,
) : DefaultLifecycleObserver {

    private val logger by tagOf("Chat:LifecycleObserver")
    /**
     * Makes registration with the lifecycle happen once, even if handleUpdate runs concurrently.
     */
    private val started = AtomicBoolean(false)
    private var resumed = false
    @Volatile
    private var keys = emptySet<LifecycleListener>()

    suspend fun handleUpdate(key: LifecycleListener) {
        if (started.compareAndSet(false, true)) {
            resumed = false
            withContext(ChatDispatchers.main) {
                lifecycle.addObserver(this@ChatLifecycleObserver)
            }
        }
        // Copy-on-write under the lock, so the volatile set read by the callbacks is never changed
        // mid-iteration; adding an equal listener again has no effect.
        synchronized(this) { keys = keys + key }
    }

    override fun onResume(owner: LifecycleOwner) {
        logger.d { "[onResume] owner: $owner, recurringResumeEvent: $resumed" }
        // The first resume after observing starts is not forwarded.
        if (resumed)
            // The set is read when the coroutine runs, not when the event arrives.
            scope.launch {
                keys.forEach { it.onResume() }
            }
        resumed = true
    }

    override fun onStop(owner: LifecycleOwner) {
        scope.launch {
            keys.forEach { it.onStop(owner) }
        }
    }
}
