package app.storage;

import app.chat.flow.ValueSupplier;

import app.chat4.Lazies;

import base.LazyValue;

public abstract class CacheStores {
    public static final LazyValue primaryLazy = Lazies.lazy(new ValueSupplier(28));
    public static final LazyValue secondaryLazy = Lazies.lazy(new ValueSupplier(29));
    public static final LazyValue tertiaryLazy = Lazies.lazy(new StoreSupplier(0));

    static {
        // These two lazy holders are built but kept in no field.
        Lazies.lazy(new StoreSupplier(1));
        Lazies.lazy(new StoreSupplier(2));
    }

    /**
     * Returns the value of secondaryLazy, created on the first call.
     */
    public static final CacheStore getPrimary() {
        return (CacheStore) secondaryLazy.getValue();
    }

    /**
     * Returns the value of tertiaryLazy, created on the first call.
     */
    public static final CacheStore getSecondary() {
        return (CacheStore) tertiaryLazy.getValue();
    }
}
