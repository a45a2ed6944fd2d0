/*
 * Adds the shared Defaults instance as a constant on top of ModelSource.
 */
package app.types2;

public interface DefaultModelSource extends ModelSource {
    Defaults DEFAULTS = Defaults.INSTANCE;
}
