/*
 * Keeps entries in a public LinkedHashMap that reorders on each get or put, so iteration yields
 * the least recently used entry first; one constructor seeds it from a snapshot.
 */
package app.cache;

import kotlin.collections.MapsKt;

import gc.StoreSnapshot;

import java.util.LinkedHashMap;

public final class LruStore {
    public final LinkedHashMap cache;

    public LruStore() {
        // access-ordered map
        this.cache = new LinkedHashMap(0, 0.75F, true);
    }

    public LruStore(StoreSnapshot store) {
        this.cache = new LinkedHashMap(0, 0.75F, true);
        this.cache.putAll(MapsKt.toMutableMap(store.entries));
    }
}
