/*
 * invoke goes through writeIfPersistent, which checks status and then calls store; store saves
 * directly with the persistor.
 */
package app.storage

internal class SetValueCoroutine<T>(
    private val persisted: PersistedValue<T>,
    private val value: T,
) {
    suspend operator fun invoke() {
        persisted.writeIfPersistent(value)
    }

    suspend fun store() {
        persisted.persistor.save(persisted.serializer, persisted.key, value)
    }
}
