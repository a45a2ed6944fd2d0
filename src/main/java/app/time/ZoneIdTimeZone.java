/*
 * A ZoneIdWrapper subtype built from a java.time ZoneId and serialized through ZoneIdSerializer,
 * which its Companion also returns.
 */
package app.time;

import app.serialization.SerializableWith;
import app.time.serializers.ZoneIdSerializer;

import java.time.ZoneId;

@SerializableWith(with = ZoneIdSerializer.class)
public final class ZoneIdTimeZone extends ZoneIdWrapper {
    public static final ZoneIdCompanion Companion = new ZoneIdCompanion();

    public ZoneIdTimeZone(ZoneId zoneId) {
        super(zoneId);
    }
}
