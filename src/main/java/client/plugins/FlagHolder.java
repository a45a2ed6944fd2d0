/*
 * Mutable holder for a single boolean flag, which stays false until set.
 */
package client.plugins;

public final class FlagHolder {
    public boolean enabled;
}
