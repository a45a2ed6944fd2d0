package app.dispatch5

import kotlinx.coroutines.flow.StateFlow

/**
 * What app/chat/flow2/CombineContinuation.java's default kind reads from the home view model: its
 * [state], whether a user is signed in (the signed-in user's list is taken then, else the visitor's).
 */
open class DispatchHolder(@JvmField val state: DispatchState)

/** Whether a user is signed in ([enabled]). */
class DispatchState(@JvmField val enabled: StateFlow<Boolean>)
