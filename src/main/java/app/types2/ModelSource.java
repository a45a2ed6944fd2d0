/*
 * Gives implementers a DEFAULT constant that reads Defaults.DEFAULT_MODEL, the shared checker.
 */
package app.types2;

public interface ModelSource {
    TypeSubtypingChecker DEFAULT = Defaults.DEFAULT_MODEL;
}
