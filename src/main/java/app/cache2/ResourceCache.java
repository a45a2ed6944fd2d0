/*
 * Keeps the given AnalyticsHolder as config, next to an entries map that starts empty.
 */
package app.cache2;

import android.content.Context;

import analyticscore.AnalyticsHolder;

import java.util.HashMap;

public final class ResourceCache {
    public final AnalyticsHolder config;
    public final HashMap entries = new HashMap();

    public ResourceCache(Context context, AnalyticsHolder analyticsHolder) {
        this.config = analyticsHolder;
    }
}
