/*
 * Registry of encoders for object serialization, seeded with String, Boolean and Date encoders. An
 * encoder that always throws serves as the fallback for types never registered.
 */
package app.encoding;

import java.util.Date;
import java.util.HashMap;

import encoderapi.ValueEncoderFn;
import encoderconfig.ObjectEncoderBuilder;

public final class EncoderRegistry implements ObjectEncoderBuilder {
    public static final ValueEncoder NOT_FOUND_ENCODER = new ValueEncoder(0);
    public static final PrimitiveEncoder STRING_ENCODER = new PrimitiveEncoder(0);
    public static final PrimitiveEncoder BOOLEAN_ENCODER = new PrimitiveEncoder(1);
    public static final DateEncoder DATE_ENCODER = new DateEncoder();
    /**
     * A class sits in at most one of these two maps, because every put into one is paired with a
     * removal from the other. A later registration therefore replaces any earlier one for the same
     * class.
     */
    public final HashMap encodersByType = new HashMap();
    public final HashMap encodersByClass = new HashMap();
    public final ValueEncoder fallbackEncoder = NOT_FOUND_ENCODER;
    public boolean ignoreNulls = false;

    public EncoderRegistry() {
        encodersByClass.put(String.class, STRING_ENCODER);
        encodersByType.remove(String.class);
        encodersByClass.put(Boolean.class, BOOLEAN_ENCODER);
        encodersByType.remove(Boolean.class);
        encodersByClass.put(Date.class, DATE_ENCODER);
        encodersByType.remove(Date.class);
    }

    @Override // encoderconfig.ObjectEncoderBuilder
    public final ObjectEncoderBuilder registerEncoder(Class cls, ValueEncoderFn valueEncoderFn) {
        this.encodersByType.put(cls, valueEncoderFn);
        this.encodersByClass.remove(cls);
        return this;
    }
}
