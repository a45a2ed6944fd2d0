/*
 * Holds the single shared SerializerF instance, sixth in SerializerBase.getAll order.
 */
package app.types;

public final class SerializerF extends SerializerBase {
    public static final SerializerF instance = new SerializerF();
}
