/*
 * Loads the strings only when the remote version is newer than the stored one, and stores the new
 * version after the load succeeds. For example, with 3 stored, a remote 5 triggers a load, while a
 * remote 3, an error or an empty result returns null without loading.
 */
package app.sync2

import app.coroutines.CoroutineRunner
import app.errors.AppError
import app.errors.EmptyResult
import app.errors.SuccessResult
import app.settings3.AppSettings2
import app.strings.StringsEntity
import app.settings3.fetchStringsVersion
import app.settings3.loadStrings
import io.uad.template.domain.entity.strings.StringsVersionEntity

class StringsSync(
    val store: AppSettings2
) {
    suspend fun syncStrings(): StringsEntity? {
        val version = store.version
        val remote = store.fetchStringsVersion()

        val remoteVersion = when (remote) {
            is AppError -> null
            EmptyResult -> null
            is SuccessResult -> (remote.data as StringsVersionEntity).version
        }

        val localVersion = version.value
        if ((remoteVersion ?: 0) <= localVersion) {
            return null
        }

        // The fallback to localVersion is reached only when remoteVersion is null and localVersion
        // is below 0.
        val finalRemoteVersion = remoteVersion ?: localVersion
        // Stored after a successful load, so a failed load returns null with the old version kept.

        val strings = CoroutineRunner.runSuspending(
            store.repository,
            store.repository
        ) { it.loadStrings() }

        return when (strings) {
            is AppError -> null
            EmptyResult -> null
            is SuccessResult -> {
                version.setValue(finalRemoteVersion)
                strings.data as StringsEntity
            }
        }
    }
}
