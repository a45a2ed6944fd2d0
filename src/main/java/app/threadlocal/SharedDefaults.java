/*
 * Provides one shared instance; the class has no fields or methods of its own.
 */
package app.threadlocal;

public final class SharedDefaults {

    public static final SharedDefaults INSTANCE = new SharedDefaults();

}
