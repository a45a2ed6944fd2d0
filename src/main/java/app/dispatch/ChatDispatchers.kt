package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the chat code runs on. */
object ChatDispatchers {
    val main: CoroutineDispatcher get() = Dispatchers.Main
}
