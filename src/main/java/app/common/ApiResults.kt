package app.common

import app.network.result.ApiResult

/** Runs action with the error when this is a failure; returns this result either way. */
inline fun <T> ApiResult<T>.onFailure(action: (Throwable) -> Unit): ApiResult<T> {
    if (this is ApiResult.Failure) action(error)
    return this
}
