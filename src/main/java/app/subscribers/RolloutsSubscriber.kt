package app.subscribers

import app.updates.RolloutsUpdate

/** Receives each rollouts update. */
fun interface RolloutsSubscriber {
    fun onUpdate(update: RolloutsUpdate)
}
