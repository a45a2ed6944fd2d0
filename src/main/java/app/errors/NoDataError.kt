/*
 * An AppError data class carrying only the message passed to its base.
 */
package app.errors

data class NoDataError(override val message: String) : AppError(message)
