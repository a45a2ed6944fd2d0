/*
 * Storage collection variant whose isEmpty check always returns false.
 */
package app.storage2

import storage.StorageManager

class StorageBackedCollection(
    storageManager: StorageManager,
    compute: ry.a_2,
) : StorageCollectionBase(storageManager, compute) {
    override fun isEmpty(): Boolean = false
}
