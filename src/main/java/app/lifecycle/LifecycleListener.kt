package app.lifecycle

import androidx.lifecycle.LifecycleOwner

/** What the chat does when the app comes back to the foreground (resumed) or goes to the background (stopped). */
interface LifecycleListener {
    suspend fun onResume()
    suspend fun onStop(owner: LifecycleOwner)
}
