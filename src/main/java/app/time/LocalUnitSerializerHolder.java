/*
 * Companion-style holder whose serializer() returns the LocalUnitSerializer singleton for
 * serialization.
 */
package app.time;

import app.time.serializers.LocalUnitSerializer;

import kotlinx.serialization.KSerializer;

public final class LocalUnitSerializerHolder {
    public final KSerializer serializer() {
        return LocalUnitSerializer.INSTANCE;
    }
}
