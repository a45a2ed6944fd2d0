/*
 * Turns a suspending call into a DataResult: its return value is wrapped in Success, and anything
 * it throws, except cancellation, goes through a recover handler. The companion helper fills a
 * RunHandlers block with the call and ::toAppError, while the member sets defaults, applies setup
 * over them, then runs body with the runner's coroutineContext.
 */
package app.coroutines

import app.errors.DataResult
import app.errors.RemoteError
import app.errors.Success
import io.ktor.client.HttpClient
import kotlin.coroutines.cancellation.CancellationException

interface CoroutineRunner {
    val coroutineContext: HttpClient

    companion object {
        /** Runs call on service through runner: its value becomes a Success, what it throws an AppError. */
        suspend fun <S> runSuspending(runner: CoroutineRunner, service: S, call: suspend (S) -> Any?): DataResult =
            runner.runSuspending(runner) {
                body = { call(service) }
                recover = ::toAppError
            }
    }

    suspend fun runSuspending(
        runner: CoroutineRunner,
        setup: RunHandlers.(RunHandlers) -> Unit
    ): DataResult {
        val handlers = RunHandlers()
        // Defaults run before setup, so a setup that leaves body unset yields Success(null), and
        // one that leaves recover unset yields a RemoteError from the message, with null becoming
        // the empty string.
        handlers.body = { null }
        handlers.recover = { err -> RemoteError(err.message.orEmpty()) }
        handlers.setup(handlers)
        return try {
            Success(handlers.body(runner.coroutineContext))
        } catch (err: CancellationException) {
            // Rethrowing cancellation before the Throwable catch keeps coroutine cancellation from
            // being turned into an error result.
            throw err
        } catch (err: Throwable) {
            handlers.recover(err)
        }
    }
}
