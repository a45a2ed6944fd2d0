/*
 * Saves one string under a PersistedValue's key through its persistor, or deletes that entry when
 * the string is null, on the IO dispatcher.
 */
package app.storage

import app.storage.PersistedValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.serializer

internal class PersistedStateCoroutine(
    private val value: String?,
    private val state: PersistedValue<String?>,
) {
    suspend operator fun invoke() {
        // The caller may be on any dispatcher, and persist still runs on IO.
        withContext(Dispatchers.IO) {
            persist()
        }
    }

    // A null value removes the stored entry instead of saving it.
    private suspend fun persist() {
        val key = state.key
        val persistor = state.persistor
        if (value == null) {
            persistor.delete(key)
        } else {
            persistor.save(String.serializer(), key, value)
        }
    }
}
