/*
 * Companion-style holder whose serializer() always returns the SerializerP singleton.
 */
package app.time;

import app.time.serializers.SerializerP;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderP {
    public final KSerializer serializer() {
        return SerializerP.INSTANCE;
    }
}
