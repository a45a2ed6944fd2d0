package app.lifecycle

import androidx.lifecycle.LifecycleOwner

/** Told by ChatLifecycleObserver when the app comes back to the foreground and when it stops. */
interface LifecycleListener {
    suspend fun onResume()
    suspend fun onStop(owner: LifecycleOwner)
}
