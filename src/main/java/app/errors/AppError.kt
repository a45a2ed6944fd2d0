package app.errors

/**
 * A backend call that failed. The three kinds (NoDataError, RemoteError, UnAuthorizedError) are
 * the only ones, so a `when` over an AppError needs no else branch.
 */
sealed class AppError(open val message: String) : DataResult
