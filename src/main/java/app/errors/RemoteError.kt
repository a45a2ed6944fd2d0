/*
 * An AppError holding a message; CoroutineRunner's default recover builds it from a thrown error.
 */
package app.errors

data class RemoteError(
    override val message: String
) : AppError(message)
