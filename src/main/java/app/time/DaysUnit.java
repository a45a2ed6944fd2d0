/*
 * A positive whole number of days used as a calendar unit, with value equality on the day count
 * and a week-aware toString.
 */
package app.time;

import app.serialization.SerializableWith;
import app.text.StringTemplates;
import app.time.serializers.DaysUnitSerializer;

@SerializableWith(with = DaysUnitSerializer.class)
public final class DaysUnit extends CalendarDateUnit {
    public static final DaysUnitCompanion Companion = new DaysUnitCompanion();
    public final int days;

    public DaysUnit(int i) {
        this.days = i;
        // Zero or a negative count throws IllegalArgumentException, so no DaysUnit with a
        // nonpositive count is ever returned.
        if (i <= 0) {
            throw new IllegalArgumentException(StringTemplates.surround(i, "Unit duration must be positive, but was ", " days.").toString());
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DaysUnit) || this.days != ((DaysUnit) obj).days) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The XOR flips bit 16, so equal day counts give equal hashes, as equals requires.
        return this.days ^ 65536;
    }

    public final String toString() {
        // Multiples of 7 print as weeks: 14 days gives "2-WEEK", 7 gives "WEEK", and 10 gives
        // "10-DAY".
        return this.days % 7 == 0 ? TimeUnit2.formatUnit(this.days / 7, "WEEK") : TimeUnit2.formatUnit(this.days, "DAY");
    }
}
