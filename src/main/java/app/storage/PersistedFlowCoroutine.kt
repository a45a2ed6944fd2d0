/*
 * String counterpart of InitCoroutine: if the state is persistent, loads its stored string on the
 * IO dispatcher and writes it back.
 */
package app.storage

import app.storage.PersistedValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.serializer

internal class PersistedFlowCoroutine(private val state: PersistedValue<String?>) {
    suspend operator fun invoke() = if (state.isPersistent()) {
        withContext(Dispatchers.IO) {
            // Unlike InitCoroutine, a null load is still written.
            state.writeIfPersistent(value = load())
        }
    } else Unit

    suspend fun load(): String? = state.persistor.load(
        serializer = String.serializer(),
        key = state.key
    )
}
