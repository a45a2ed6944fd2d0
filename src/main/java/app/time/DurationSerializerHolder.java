/*
 * Companion of TimeUnit2 that returns the DurationUnitSerializer singleton named on that class.
 */
package app.time;

import app.time.serializers.DurationUnitSerializer;

import kotlinx.serialization.KSerializer;

public final class DurationSerializerHolder {
    public final KSerializer serializer() {
        return DurationUnitSerializer.INSTANCE;
    }
}
