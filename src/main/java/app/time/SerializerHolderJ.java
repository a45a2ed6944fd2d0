/*
 * Companion-style holder whose serializer() always returns the SerializerJ singleton.
 */
package app.time;

import app.time.serializers.SerializerJ;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderJ {
    public final KSerializer serializer() {
        return SerializerJ.INSTANCE;
    }
}
