/*
 * Holds the single shared SerializerC instance, second in SerializerBase.getAll order.
 */
package app.types;

public final class SerializerC extends SerializerBase {
    public static final SerializerC instance = new SerializerC();
}
