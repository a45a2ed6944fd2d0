/*
 * Keeps up to `maxSize` objects in an array used as a stack, so `acquire` returns the most
 * recently added object. `store` and `release` both push, but only `release` rejects duplicates
 * and reports when the pool is full. For example, with maxSize 2, a third release returns false
 * and the object is not kept.
 */
package pool

/**
 * Simple, non-synchronized object pool.
 *
 * @param maxSize The max number of objects to keep in the pool (must be > 0).
 */
public class ObjectPool<T : Any>
@JvmOverloads
public constructor(
    maxSize: Int = DEFAULT_MAX_POOL_SIZE,
) {
    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
    }

    @JvmField
    public var size = 0

    @JvmField
    public val items = arrayOfNulls<Any>(maxSize)

    public fun acquire(): T? =
        if (size > 0) {
            size--
            val index = size

            @Suppress("UNCHECKED_CAST")
            val item = items[index] as T

            // The slot is nulled, so the pool keeps no reference to an object it has handed out.
            items[index] = null

            item
        } else {
            null
        }

    /**
     * Unlike `release`, this accepts duplicates and null, and when the pool is full it silently
     * drops the item.
     */
    public fun store(item: Any?) {
        val size = this.size
        if (size < items.size) {
            items[size] = item
            this.size = size + 1
        }
    }

    public fun release(instance: T): Boolean {
        // The duplicate check compares by identity against every slot and throws
        // IllegalStateException when it finds a match.
        check(!items.any { it === instance }) { "Already in the pool!" }

        val size = this.size
        return if (size < items.size) {
            items[size] = instance
            this.size = size + 1

            true
        } else {
            false
        }
    }

    public companion object {
        private const val DEFAULT_MAX_POOL_SIZE = 256
    }
}
