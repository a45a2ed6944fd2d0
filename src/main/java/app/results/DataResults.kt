package app.results

import app.errors.DataResult
import app.errors.Success

/** Maps the data of a Success with transform; EmptyResult and errors pass through unchanged. */
inline fun DataResult.mapWithSyncResult(transform: (Any?) -> Any?): DataResult =
    when (this) {
        is Success -> Success(transform(data))
        else -> this
    }

/** The same map, called as ResultMapper.map(result, transform); transform takes the Success's data as T. */
object ResultMapper {
    @Suppress("UNCHECKED_CAST")
    fun <T> map(result: DataResult, transform: (T) -> Any?): DataResult = result.mapWithSyncResult { transform(it as T) }
}
