/*
 * Keeps two public, non-final directory fields and four Lazy values; each Lazy runs its
 * ServiceFactory, made with 19, 20, 21 or 22, only on first access and then returns that same
 * result.
 */
package app.di2;

import kotlin.Lazy;

import kotlin.LazyKt;

import java.io.File;

import app.searchscreen.ServiceFactory;

public abstract class StoragePaths {
    public static File filesDirectory;
    public static File cacheDirectory;
    public static final Lazy lazyService19 = LazyKt.lazy(new ServiceFactory(19));
    public static final Lazy lazyService20 = LazyKt.lazy(new ServiceFactory(20));
    public static final Lazy lazyService21 = LazyKt.lazy(new ServiceFactory(21));
    public static final Lazy lazyService22 = LazyKt.lazy(new ServiceFactory(22));
}
