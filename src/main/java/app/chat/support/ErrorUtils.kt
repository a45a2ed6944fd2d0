package app.chat.support

import androidx.compose.ui.autofill.AndroidContentType
import network.ApiError
import network.ApiFailure
import network.ApiResult
import network.ApiSuccess
import requests.ApiRequest
import java.net.ConnectException
import java.net.UnknownHostException

fun String.toFieldValue(): AndroidContentType {
    return AndroidContentType(setOf(this))
}

fun ApiResult<*>.getErrorOrNull(): Throwable? {
    return when (this) {
        is ApiSuccess -> null
        is ApiError -> cause
        is ApiFailure -> cause
    }
}

/**
 * errorCode defaults to -1 and cause to null.
 */
fun ApiRequest<*>.newErrorResult(
    errorCode: Int = -1,
    cause: Throwable? = null,
): ApiError<*> {
    return ApiError(
        url = this.url,
        headers = this.headers,
        errorCode = errorCode,
        cause = cause,
    )
}

fun i3.p_2.toAutofillTypeArray(): Array<String> {
    // Throws ClassCastException unless the receiver is an AndroidContentType.
    return (this as AndroidContentType).b.toTypedArray()
}

fun ApiResult<*>.isRetryableError(): Boolean {
    val result = this

    // Only ApiError with one of the listed codes can qualify; unknown-host or connect failures
    // return false.
    return result is ApiError &&
        result.errorCode in listOf(
            429, // Too many requests (rate limiting)
            408, // Request timeout
            500, // Internal server error
        ) &&
        result.cause !is UnknownHostException &&
        result.cause !is ConnectException
}
