/*
 * Holds the single shared SerializerD instance, fourth in SerializerBase.getAll order.
 */
package app.types;

public final class SerializerD extends SerializerBase {
    public static final SerializerD instance = new SerializerD();
}
