/*
 * Map-like operations: lookup, a Map view, clear, single and bulk put, and removal.
 */
package storage.locale;

import java.util.Map;

public interface LocaleMapOperations {
    Object get(Object key);

    Map asMap();

    void clear();

    void putAll(Map map);

    void remove(Object key);

    void put(Object key, Object value);
}
