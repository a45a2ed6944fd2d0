package app.results

import app.errors.DataResult
import app.errors.Success

/** Maps the data of a Success with transform; EmptyResult and errors pass through unchanged. */
inline fun DataResult.mapWithSyncResult(transform: (Any?) -> Any?): DataResult =
    when (this) {
        is Success -> Success(transform(data))
        else -> this
    }
