/*
 * Applies map changes to backing maps while keeping localeIndex.locales in step. put stores into
 * localeData, putAll into bulkMap, remove works on removableMap and clear on clearableMap, and
 * each of them also adds, removes or clears the matching locales in the index. The constructor
 * fixes which backing map each operation touches.
 */
package storage.locale;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;

import collection.MapChangeHandler;

import app.ui.LambdaDispatcher;

public final class LocaleRegistry extends MapChangeHandler {
    public final Map bulkMap;
    public final Map clearableMap;
    public final LocaleIndex localeIndex;
    public final Map localeData;
    public final Map removableMap;

    public LocaleRegistry(LambdaDispatcher lambdaDispatcher, Map map, LocaleIndex localeIndex, Map map2, Map map3, Map map4) {
        // Only the dispatcher is handed to the superclass; its initial map is null.
        super(null, lambdaDispatcher);
        this.localeData = map;
        this.localeIndex = localeIndex;
        this.bulkMap = map2;
        this.removableMap = map3;
        this.clearableMap = map4;
    }

    @Override
    public final void clear() {
        this.clearableMap.clear();
        // Clearing empties only clearableMap and the index; localeData, bulkMap and removableMap
        // are cleared only if they are the same map object.
        this.localeIndex.locales.clear();
    }

    @Override
    public final void put(Object key, Object data) {
        Map map = (Map) data;
        Locale locale = (Locale) key;
        this.localeData.put(locale, map);
        this.localeIndex.locales.add(locale);
    }

    @Override
    public final void putAll(Map map) {
        this.bulkMap.putAll(map);
        // Adds every key of the given map to the index; whether repeated locales are kept depends
        // on the collection behind locales.
        this.localeIndex.locales.addAll((Collection) map.keySet());
    }

    @Override
    public final void remove(Object key) {
        Locale locale = (Locale) key;
        this.removableMap.remove(locale);
        this.localeIndex.locales.remove(locale);
    }
}
