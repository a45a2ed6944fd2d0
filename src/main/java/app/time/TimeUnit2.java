/*
 * Abstract base of the time units, serialized with DurationUnitSerializer; its static block
 * creates the standard units, and formatUnit renders a count with a unit name.
 */
package app.time;

import app.serialization.SerializableWith;
import app.time.serializers.DurationUnitSerializer;

@SerializableWith(with = DurationUnitSerializer.class)
public abstract class TimeUnit2 {
    public static final DurationSerializerHolder Companion = new DurationSerializerHolder();
    public static final DaysUnit oneDay;

    static {
        // The multiplied TimeBasedUnit and the 7-day, 1-, 3-, 12- and 1200-month units below are
        // built and discarded; only oneDay is stored.
        new TimeBasedUnit(1L).times(1000).times(1000).times(1000).times(60).times(60);
        DaysUnit daysUnit = new DaysUnit(1);
        oneDay = daysUnit;
        new DaysUnit(Math.multiplyExact(1, 7));
        new MonthsUnit(1);
        new MonthsUnit(Math.multiplyExact(1, 3));
        int monthsPerYear = Math.multiplyExact(1, 12);
        new MonthsUnit(monthsPerYear);
        new MonthsUnit(Math.multiplyExact(monthsPerYear, 100));
    }

    public static final String formatUnit(int i, String str) {
        // A count of 1 omits the number: (1, "DAY") gives "DAY", and (3, "DAY") gives "3-DAY".
        return i == 1 ? str : i + "-" + str;
    }
}
