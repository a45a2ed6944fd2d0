/*
 * Companion-style holder whose serializer() always returns the SerializerH singleton.
 */
package app.time;

import app.time.serializers.SerializerH;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderH {
    public final KSerializer serializer() {
        return SerializerH.INSTANCE;
    }
}
