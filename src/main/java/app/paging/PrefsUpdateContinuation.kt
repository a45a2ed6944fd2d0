/*
 * Small suspend helpers that run a block only when a condition holds, edit or copy preferences,
 * and check the HTTP status of a cache response. The Suppress annotation turns off visibility
 * errors so that internal MutablePreferences members can be used here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paging

import androidx.datastore.preferences.core.MutablePreferences
import app.body.CacheResponse
import app.time.HttpApiException

/**
 * For example, ("a", true) runs the block, while ("a", false) and (null, true) return null without
 * running it.
 */
suspend fun <R> updateIfPresent(pair: Pair<String?, Boolean>, block: suspend () -> R): R? {
    return if (pair.first != null && pair.second) block() else null
}

suspend fun MutablePreferences.editPrefs(transform: suspend MutablePreferences.() -> Any?): MutablePreferences {
    transform()
    // The freeze comes after the transform, so the same instance is returned already frozen.
    freeze()
    return this
}

suspend fun MutablePreferences.copyAndTransform(transform: suspend MutablePreferences.() -> Unit): MutablePreferences {
    // The transform acts on a copy of the map, so the receiver is left unchanged.
    val copy = MutablePreferences(asMap().toMutableMap(), false)
    transform(copy)
    return copy
}

suspend fun <R> CacheResponse.handleResponse(block: suspend CacheResponse.() -> R): R {
    // Any 2xx code or 304 passes; for example, 204 passes, while 302 or 404 throws
    // HttpApiException.
    if (code !in 200..299 && code != 304) throw HttpApiException("HTTP ${code}")
    return block()
}
