// Stands in for the Stream SDK's io.getstream.result.call.Call (not served here): a request to the
// chat server run on demand (execute, await, enqueue), here answered by the in-process chat server
// stand-in (stubs/chatserver), with the side effects the chat client runs before it and on its result.
package io.getstream.result.call

import io.getstream.result.Error
import io.getstream.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class Call<T : Any>(private val run: () -> T) {
    fun execute(): Result<T> = try {
        Result.Success(run())
    } catch (e: IllegalStateException) {
        Result.Failure(Error.GenericError(e.message.orEmpty()))
    }

    suspend fun await(): Result<T> = withContext(Dispatchers.IO) { execute() }

    fun enqueue(callback: (Result<T>) -> Unit = {}) = callback(execute())

    /** The same request, running sideEffect before it (the SDK's doOnStart). */
    fun doOnStart(sideEffect: suspend () -> Unit): Call<T> = Call { runBlocking { sideEffect() }; run() }

    /** The same request, handing its result to sideEffect (the SDK's doOnResult). */
    fun doOnResult(sideEffect: suspend (Result<T>) -> Unit): Call<T> = Call {
        val result = execute().also { runBlocking { sideEffect(it) } }
        result.getOrNull() ?: error(result.errorOrNull()?.message.orEmpty())
    }

    /** What hears a call's result (the app's connection log). */
    fun interface Callback<T : Any> {
        fun onResult(result: Result<T>)
    }
}
