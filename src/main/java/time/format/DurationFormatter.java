/*
 * Formats a millisecond count as a minutes and seconds string joined by a colon.
 */
package time.format;

import i10.Duration;
import i10.DurationKt;
import i10.DurationUnit;

public final class DurationFormatter {
    public final String formatDuration(int value) {
        long duration = DurationKt.toDuration(value, DurationUnit.MILLISECONDS);
        // Example: 125000 ms gives a minute part of 2 and a second part of 125 % 60 = 5. Minutes
        // do not wrap, so 3725000 ms gives 62.
        return gz.c_2.j(
                h10.k.N(2, String.valueOf(Duration.toLong(duration, DurationUnit.MINUTES))),
                ":",
                h10.k.N(2, String.valueOf(Duration.toLong(duration, DurationUnit.SECONDS) % 60L))
        );
    }
}
