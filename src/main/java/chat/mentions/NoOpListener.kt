package chat.mentions

import app.result.CompletionListener
import app.state.Result

/**
 * Listener that ignores every result it receives.
 */
object NoOpListener : CompletionListener {
    override fun onEvent(it: Result<*>) {}
}
