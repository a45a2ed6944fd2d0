// Stands in for the Stream SDK's result types (io.getstream.result, not served here): a call's
// Result (Success or Failure with its Error) and the Call that gives it, with the members the app
// uses (execute, await, enqueue); a thrown failure's ThrowableError for app/result/SafeCallRunner.kt.
package io.getstream.result

sealed class Result<out A : Any> {
    data class Success<A : Any>(val value: A) : Result<A>() {
        fun requireValue(): A = value
    }
    data class Failure(val value: Error) : Result<Nothing>()

    val isSuccess: Boolean get() = this is Success
    fun getOrNull(): A? = (this as? Success)?.value
    fun errorOrNull(): Error? = (this as? Failure)?.value
}

sealed class Error {
    abstract val message: String
    data class GenericError(override val message: String) : Error()
    data class ThrowableError(override val message: String, val cause: Throwable) : Error()
}
