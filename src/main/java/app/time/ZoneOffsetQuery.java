/*
 * TemporalQuery that pulls a ZoneOffset from parsed data; ZoneOffset.from throws DateTimeException
 * when no offset is present.
 */
package app.time;

import java.time.ZoneOffset;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

public final class ZoneOffsetQuery implements TemporalQuery {
    @Override
    public final Object queryFrom(TemporalAccessor accessor) {
        return ZoneOffset.from(accessor);
    }
}
