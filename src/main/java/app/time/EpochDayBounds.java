/*
 * Constants for the smallest and largest epoch day that LocalDate supports, plus zero.
 */
package app.time;

import java.time.LocalDate;

public abstract class EpochDayBounds {
    public static final int zero = 0;
    public static final long minEpochDay = LocalDate.MIN.toEpochDay();
    public static final long maxEpochDay = LocalDate.MAX.toEpochDay();
}
