/*
 * Reads the JSON text stored under key, decodes it as a DatedData wrapper with the given
 * serializer, and returns only its data.
 */
package app.storage

import io.uad.template.domain.core.DatedData
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer
import logging.KmLogHolder
import serialization.JsonHolder.json

internal class LoadValueCoroutine(
    private val persistor: CacheStore,
    private val key: String,
    private val serializer: KSerializer<Any?>,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = try {
        // A missing entry yields null, and any exception while reading or decoding is logged and
        // also yields null.
        persistor.store.readText(key)?.let { jsonString ->
            json.value.decodeFromString(DatedData.serializer(serializer), jsonString)?.data
        }
    } catch (e: Exception) {
        KmLogHolder.log.error(e) { "SKPersistor: Problem getting value of data with name: $key and key: null" }
        null
    }
}
