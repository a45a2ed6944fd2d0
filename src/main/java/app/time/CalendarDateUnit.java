/*
 * Abstract date-based unit type extended by DaysUnit, serialized with DateUnitSerializer, which
 * Companion.serializer() also returns.
 */
package app.time;

import app.serialization.SerializableWith;
import app.time.serializers.DateUnitSerializer;

@SerializableWith(with = DateUnitSerializer.class)
public abstract class CalendarDateUnit extends TimeUnit2 {
    public static final DateTimeUnitCompanion Companion = new DateTimeUnitCompanion();
}
