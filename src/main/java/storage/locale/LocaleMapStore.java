/*
 * Forwards each change to an inner map that it finds by locale. Every operation looks up its own
 * outer map with its own locale, so put, putAll, remove and clear can each land in a different
 * inner map. Any of them does nothing when its lookup gives null. The first map argument goes to
 * MapChangeHandler together with the default callbacks.
 */
package storage.locale;

import java.util.Locale;
import java.util.Map;

import collection.MapCallbacks;
import collection.MapChangeHandler;

public final class LocaleMapStore extends MapChangeHandler {
    public final Map fallbackMap;
    public final Locale fallbackLocale;
    public final Map primaryMap;
    public final Locale primaryLocale;
    public final Map secondaryMap;
    public final Locale secondaryLocale;
    public final Map tertiaryMap;
    public final Locale tertiaryLocale;

    /**
     * Arguments pair up in order: map2 and locale serve put, map3 and locale2 serve putAll, map4
     * and locale3 serve remove, and map5 and locale4 serve clear.
     */
    public LocaleMapStore(Map map, Map map2, Locale locale, Map map3, Locale locale2, Map map4, Locale locale3, Map map5, Locale locale4) {
        super(map, MapCallbacks.DEFAULT);
        this.primaryMap = map2;
        this.primaryLocale = locale;
        this.secondaryMap = map3;
        this.secondaryLocale = locale2;
        this.tertiaryMap = map4;
        this.tertiaryLocale = locale3;
        this.fallbackMap = map5;
        this.fallbackLocale = locale4;
    }

    @Override
    public final void clear() {
        Map map = (Map) this.fallbackMap.get(this.fallbackLocale);
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public final void put(Object key, Object data) {
        // Keys must be Strings; any other key fails this cast with ClassCastException before any
        // lookup is made.
        String language = (String) key;
        Map map = (Map) this.primaryMap.get(this.primaryLocale);
        if (map != null) {
            map.put(language, data);
        }
    }

    @Override
    public final void putAll(Map map) {
        Map map2 = (Map) this.secondaryMap.get(this.secondaryLocale);
        if (map2 != null) {
            map2.putAll(map);
        }
    }

    @Override
    public final void remove(Object key) {
        // The same String cast applies to remove, so a non-String key throws instead of being
        // ignored.
        String str = (String) key;
        Map map = (Map) this.tertiaryMap.get(this.tertiaryLocale);
        if (map != null) {
            map.remove(str);
        }
    }
}
