package app.storage

/**
 * Builds the CacheStore of the given storage kind (see CacheStore); CacheStores wraps each in a
 * lazy holder.
 */
class StoreSupplier(private val kind: Int) : () -> CacheStore {
    override fun invoke(): CacheStore = CacheStore(kind)
}
