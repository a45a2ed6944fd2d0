package app.network.result

/** The outcome of a backend call made through safeApiCall: its value, or the failure it ended with. */
sealed interface ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>
    data class Failure(val error: Throwable) : ApiResult<Nothing>
}
