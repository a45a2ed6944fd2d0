package gc

/** The entries of a store at one moment, that app/cache/LruStore.java starts from. */
class StoreSnapshot(@JvmField val entries: Map<Any?, Any?>)
