/*
 * Declares a single lookup that returns boolean flags for a string key.
 */
package app.mapping;

public interface FlagReader {
    boolean[] readFlags(String key);
}
