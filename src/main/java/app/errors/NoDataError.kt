package app.errors

/**
 * Two instances holding the same message compare equal.
 */
data class NoDataError(val message: String) : AppError(message)
