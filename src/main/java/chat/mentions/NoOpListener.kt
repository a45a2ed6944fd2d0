/*
 * Completion listener that ignores every result, for callers needing one.
 */
package chat.mentions

import app.result.CompletionListener
import io.getstream.result.Result

object NoOpListener : CompletionListener {
    override fun onComplete(it: Result<*>) {}
}
