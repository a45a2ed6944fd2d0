/*
 * Companion of ZoneIdTimeZone that returns the ZoneIdSerializer singleton for serialization.
 */
package app.time;

import app.time.serializers.ZoneIdSerializer;

import kotlinx.serialization.KSerializer;

public final class ZoneIdCompanion {
    public final KSerializer serializer() {
        return ZoneIdSerializer.INSTANCE;
    }
}
