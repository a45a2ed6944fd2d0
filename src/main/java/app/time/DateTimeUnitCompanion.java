/*
 * Companion of CalendarDateUnit that hands out the DateUnitSerializer singleton for serialization
 * lookups.
 */
package app.time;

import app.time.serializers.DateUnitSerializer;

import kotlinx.serialization.KSerializer;

public final class DateTimeUnitCompanion {
    public final KSerializer serializer() {
        return DateUnitSerializer.INSTANCE;
    }
}
