package app.network

import android.util.Log
import app.network.result.ApiResult
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs call on service and wraps its value in a Result; a thrown failure becomes a failed Result
 * (logged with caller's class name), except cancellation, which is passed on.
 */
suspend fun <S, T> safeCall(caller: Any, service: S, call: suspend (S) -> T): Result<T> =
    try {
        Result.success(call(service))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("safeCall", "${caller::class.java.simpleName}: call failed", e)
        Result.failure(e)
    }

/** safeCall with call run on service as its receiver, the outcome as an ApiResult. */
suspend fun <S, T> Any.safeApiCall(service: S, call: suspend S.() -> T): ApiResult<T> =
    safeCall(this, service) { it.call() }.fold({ ApiResult.Success(it) }, { ApiResult.Failure(it) })
