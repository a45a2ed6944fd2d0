/*
 * Companion-style holder whose serializer() returns the UtcOffsetSerializer singleton for
 * serialization lookups.
 */
package app.time;

import app.time.serializers.UtcOffsetSerializer;

import kotlinx.serialization.KSerializer;

public final class UtcOffsetSerializerHolder {
    public final KSerializer serializer() {
        return UtcOffsetSerializer.INSTANCE;
    }
}
