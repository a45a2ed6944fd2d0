/*
 * Holds the single shared SerializerA instance, fifth in SerializerBase.getAll order.
 */
package app.types;

public final class SerializerA extends SerializerBase {
    public static final SerializerA instance = new SerializerA();
}
