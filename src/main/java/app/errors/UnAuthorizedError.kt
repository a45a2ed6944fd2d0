/*
 * An AppError data class carrying only the message passed to its base.
 */
package app.errors

data class UnAuthorizedError(override val message: String) : AppError(message)
