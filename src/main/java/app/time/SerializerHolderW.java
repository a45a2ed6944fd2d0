/*
 * Companion-style holder whose serializer() always returns the SerializerW singleton.
 */
package app.time;

import app.time.serializers.SerializerW;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderW {
    public final KSerializer serializer() {
        return SerializerW.INSTANCE;
    }
}
