package app.errors

/**
 * The result of a call to the backend: a Success carrying the answer's data, EmptyResult when
 * the backend had nothing to give, or an AppError.
 */
sealed interface DataResult

/** The backend answered; data is what the call returned (or what a map turned it into). */
data class Success(val data: Any?) : DataResult {
    /** The same data, under the name some callers read it by. */
    val value: Any?
        get() = data
}

/** The backend answered without data. */
data object EmptyResult : DataResult

// The names the callers give these types.
typealias SyncResult = DataResult
typealias SuccessResult = Success
typealias SyncSuccess = Success
typealias PurchasedCardResult = Success
