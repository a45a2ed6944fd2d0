/*
 * Holds one shared TypeSubtypingChecker, created at class load, which ModelSource.DEFAULT points
 * to.
 */
package app.types2;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
    public static final TypeSubtypingChecker DEFAULT_MODEL;

    static {
        DEFAULT_MODEL = new TypeSubtypingChecker();
    }
}
