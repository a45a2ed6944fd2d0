package app.storage

internal class SetValueCoroutine(
    private val persisted: PersistedValue,
    private val value: Any,
) {
    /**
     * Goes through writeIfPersistent, which respects the status check; store saves
     * unconditionally.
     */
    suspend operator fun invoke() {
        persisted.writeIfPersistent(value)
    }

    suspend fun store() {
        persisted.persistor.save(persisted.serializer, persisted.key, value)
    }
}
