/*
 * Companion of DaysUnit that supplies the DaysUnitSerializer singleton used to serialize it.
 */
package app.time;

import app.time.serializers.DaysUnitSerializer;

import kotlinx.serialization.KSerializer;

public final class DaysUnitCompanion {
    public final KSerializer serializer() {
        return DaysUnitSerializer.INSTANCE;
    }
}
