/*
 * Loads a PersistedValue's stored value and, when persistent, writes it back through
 * writeIfPersistent on the IO dispatcher.
 */
package app.storage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InitCoroutine<T>(
    private val persisted: PersistedValue<T>,
) {
    suspend operator fun invoke() = if (persisted.isPersistent()) {
        withContext(Dispatchers.IO) {
            // A null load skips the write.
            persisted.writeIfPersistent(load() ?: return@withContext)
        }
    } else Unit

    suspend fun load(): T? = persisted.persistor.load(persisted.serializer, persisted.key)
}
