package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the chat code runs on: main for the Android lifecycle calls. */
object ChatDispatchers {
    val main: CoroutineDispatcher get() = Dispatchers.Main
}
