/*
 * Holds the single shared SerializerE instance, third in SerializerBase.getAll order.
 */
package app.types;

public final class SerializerE extends SerializerBase {
    public static final SerializerE instance = new SerializerE();
}
