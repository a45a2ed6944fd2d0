/*
 * Holds shared lazies, most built from StoreSupplier with different indices. getPrimary and
 * getSecondary force their value on first call and cast it to CacheStore.
 */
package app.storage;

import kotlin.Lazy;
import kotlin.LazyKt;

import serialization.JsonHolder;

public abstract class CacheStores {
    /**
     * This is the same Lazy object as JsonHolder.json.
     */
    public static final Lazy primaryLazy = JsonHolder.json;
    public static final Lazy secondaryLazy = LazyKt.lazy(new StoreSupplier(1));
    public static final Lazy tertiaryLazy = LazyKt.lazy(new StoreSupplier(0));

    static {
        LazyKt.lazy(new StoreSupplier(2));
        LazyKt.lazy(new StoreSupplier(3));
    }

    public static final CacheStore getPrimary() {
        // Reads secondaryLazy, built from StoreSupplier(1), and not primaryLazy.
        return (CacheStore) secondaryLazy.getValue();
    }

    public static final CacheStore getSecondary() {
        // Reads tertiaryLazy, built from StoreSupplier(0).
        return (CacheStore) tertiaryLazy.getValue();
    }
}
