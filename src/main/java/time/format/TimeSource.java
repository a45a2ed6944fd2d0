/*
 * Function0 contract for time sources, exposing TimeSourceCompanion.INSTANCE as Companion.
 */
package time.format;

import kotlin.jvm.functions.Function0;

public interface TimeSource extends Function0 {
    TimeSourceCompanion Companion = TimeSourceCompanion.INSTANCE;
}
