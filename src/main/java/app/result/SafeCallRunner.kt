/*
 * Runs a suspending call that returns a Result and turns any throwable it raises into a Failure,
 * which a transform may then reshape. execute uses a transform that returns the failure unchanged.
 */
package app.result

import io.getstream.result.Error.GenericError
import io.getstream.result.Error.ThrowableError
import io.getstream.result.Result
import io.getstream.result.Result.Failure
import java.util.concurrent.CancellationException
import kotlinx.coroutines.yield

object SafeCallRunner {
    suspend fun execute(block: suspend () -> Result<Any>): Result<Any> {
        val call: suspend (Failure) -> Result<Any> = { error: Failure ->
            error
        }
        return executeCatching(call, block)
    }

    suspend fun executeCatching(
        transform: suspend (Failure) -> Result<Any>,
        block: suspend () -> Result<Any>,
    ): Result<Any> {
        return try {
            val invoke = block.invoke()
            // yield lets other coroutines run and throws if this coroutine was cancelled in the
            // meantime, so a call cancelled during the block ends as the cancellation failure
            // instead of returning its own result.
            yield()
            invoke
        } catch (e: Throwable) {
            // Cancellation becomes a GenericError failure and is not rethrown. Any other
            // throwable is wrapped in ThrowableError with an empty message.
            val expr = if (e is CancellationException) {
                val t = Failure(GenericError("The call was canceled before complete its execution."))
                t
            } else {
                val t = Failure(ThrowableError("", e))
                t
            }
            // Only caught throwables reach the transform; a Failure that the block returns
            // normally is passed through untouched.
            transform.invoke(expr)
        }
    }
}
