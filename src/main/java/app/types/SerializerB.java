/*
 * Holds the single shared SerializerB instance, first in SerializerBase.getAll order.
 */
package app.types;

public final class SerializerB extends SerializerBase {
    public static final SerializerB instance = new SerializerB();
}
