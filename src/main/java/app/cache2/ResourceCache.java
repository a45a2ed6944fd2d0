package app.cache2;

import android.content.Context;

import com.google.firebase.inject.Provider;

import java.util.HashMap;

public final class ResourceCache {
    public final Provider config;
    public final HashMap entries = new HashMap();

    /**
     * The context argument is not kept; entries starts empty.
     */
    public ResourceCache(Context context, Provider analyticsHolder) {
        this.config = analyticsHolder;
    }
}
