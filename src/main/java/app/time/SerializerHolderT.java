/*
 * Companion-style holder whose serializer() always returns the SerializerT singleton.
 */
package app.time;

import app.time.serializers.SerializerT;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderT {
    public final KSerializer serializer() {
        return SerializerT.INSTANCE;
    }
}
