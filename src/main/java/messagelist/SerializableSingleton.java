/*
 * Stateless Serializable type with one shared INSTANCE; it declares no fields or methods.
 */
package messagelist;

import java.io.Serializable;

public final class SerializableSingleton implements Serializable {
    public static final SerializableSingleton INSTANCE = new SerializableSingleton();
}
