package app.settings3

import app.data.getRawSettings
import net.valsarex.ConnectionHolder
import app.network.safeCall
import app.result.makeIf
import app.storage.CacheStores
import app.storage.PersistedValue
import kotlinx.serialization.builtins.serializer

class AppSettings2(
    val repository: ConnectionHolder,
) {

    /**
     * Falls back to 12 when nothing is stored under "CurrentVersion"; a stored version below 12
     * also reads as 12.
     */
    val version = PersistedValue(CacheStores.getPrimary(), "CurrentVersion", 12, Int.serializer()) { stored, default -> maxOf(stored ?: 0, default) }
    @JvmField val currentLocale = PersistedValue(CacheStores.getPrimary(), "CurrentLocale", "fr", String.serializer())
    /**
     * The stored key is spelled "localeIsChoosed"; changing it would lose values already saved
     * under it.
     */
    @JvmField val localeIsChosed = PersistedValue(CacheStores.getPrimary(), "localeIsChoosed", false, Boolean.serializer())

    // Fetches the settings through the repository and maps a successful result.
    suspend fun loadSettings() =
        safeCall(repository, repository) { it.getRawSettings() }.makeIf { it.toSettings() }
}
