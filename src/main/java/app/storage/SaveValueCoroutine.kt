/*
 * Writes a value under key as JSON text, wrapped in DatedData with the given timestamp so that
 * LoadValueCoroutine can unwrap it.
 */
package app.storage

import io.uad.template.domain.core.DatedData
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer
import logging.KmLogHolder
import serialization.JsonHolder

internal class SaveValueCoroutine(
    private val persistor: CacheStore,
    private val key: String,
    private val serializer: KSerializer<Any?>,
    private val value: Any?,
    private val timestamp: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = try {
        persistor.store.writeText(
            key,
            JsonHolder.json.value.encodeToString(DatedData.serializer(serializer), DatedData(data = value, timestamp = timestamp))
        )
    } catch (e: Exception) {
        // Any exception while encoding or writing is logged and swallowed, so the caller sees no
        // failure.
        KmLogHolder.log.error(e) { "SKPersistor: Problem putting Data with name: $key and key: null" }
    }
}
