package app.result

/**
 * Maps the value of a successful Result with transform; a failure is passed on unchanged.
 */
inline fun <T, R> Result<T>.makeIf(transform: (T) -> R): Result<R> = map(transform)
