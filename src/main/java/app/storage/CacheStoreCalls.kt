package app.storage

import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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

/**
 * Removes the entry stored under key (app/storage/PersistedStateCoroutine.kt's null value), on the IO dispatcher.
 */
internal suspend fun CacheStore.delete(key: String) {
    withContext(Dispatchers.IO) { File(store.dir, key).delete() }
}
