/*
 * Stateless class with one shared INSTANCE created at class load.
 */
package app.types2;

public final class Sentinel {
    public static final Sentinel INSTANCE = new Sentinel();
}
