package app.storage

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.serialization.KSerializer

/**
 * Reads the value stored under key, or null when there is none or it cannot be decoded
 * (CacheStore.loadValue, on the IO dispatcher).
 */
internal suspend fun <T> CacheStore.load(serializer: KSerializer<T>, key: String): T? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        CacheStore.loadValue(this, serializer, key, continuation)
    }

/**
 * Stores value under key with the time of the call (CacheStore.saveValue, on the IO dispatcher).
 */
internal suspend fun <T> CacheStore.save(serializer: KSerializer<T>, key: String, value: T) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        CacheStore.saveValue(this, serializer, key, value, continuation)
    }
}
