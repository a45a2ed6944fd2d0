/*
 * Wraps one FileCache chosen by a storage kind and runs loads and saves of serialized values on
 * the IO dispatcher. The constructor picks the cache once from StoragePaths. loadValue and
 * saveValue each give withContext a coroutine object carrying the store, key and serializer, so
 * the caller suspends while the IO work runs.
 */
package app.storage;

import app.di2.StoragePaths;

import kotlin.Unit;

import kotlinx.datetime.Clock;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.serialization.KSerializer;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import storage.FileCache;

public final class CacheStore {
    public final int storageKind;
    public final FileCache store;

    public CacheStore(int i) {
        this.storageKind = i;
        // Kinds 1 to 3 pick the matching lazy service; 0 and any other value, such as 7, fall to
        // lazyService22.
        switch (i) {
            case 1:
                this.store = (FileCache) StoragePaths.lazyService19.getValue();
                return;
            case 2:
                this.store = (FileCache) StoragePaths.lazyService20.getValue();
                return;
            case 3:
                this.store = (FileCache) StoragePaths.lazyService21.getValue();
                return;
            default:
                this.store = (FileCache) StoragePaths.lazyService22.getValue();
                return;
        }
    }

    public static Object loadValue(CacheStore cacheStore, KSerializer serializer, String key, Continuation frame) {
        // Returns whatever withContext returns: the coroutine's result, or COROUTINE_SUSPENDED
        // when the caller must wait.
        return BuildersKt.withContext(Dispatchers.getIO(), new LoadValueCoroutine(cacheStore, key, serializer), frame);
    }

    public static Object saveValue(CacheStore cacheStore, KSerializer serializer, String key, Object value, Continuation frame) {
        // The time is read on the calling thread before switching to IO, in epoch milliseconds.
        long timestamp = Clock.System.INSTANCE.now().toEpochMilliseconds();
        Object outcome = BuildersKt.withContext(Dispatchers.getIO(), new SaveValueCoroutine(cacheStore, key, serializer, value, timestamp), frame);
        // COROUTINE_SUSPENDED is passed through so the caller waits; any finished result is
        // dropped and replaced by Unit.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Unit.INSTANCE;
    }

    public final FileCache getStore() {
        // Every branch returns the same field, so the kind does not change the result.
        switch (this.storageKind) {
            case 0:
                return this.store;
            case 1:
                return this.store;
            case 2:
                return this.store;
            default:
                return this.store;
        }
    }
}
