/*
 * Encodes a value according to kind. Kind 1 writes a Map.Entry as a key field and a value field,
 * and every other kind rejects the value.
 */
package app.encoding;

import java.io.IOException;
import java.util.Map;

import encoderapi.EncodingException;
import encoderapi.ObjectEncoderContext;
import encoderapi.ValueEncoderFn;
import encoderfields.MapEntryFields;

public final class ValueEncoder implements ValueEncoderFn {
    public final int kind;

    public ValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override // encoderapi.ValueEncoderFn
    public final void encode(Object value, Object target) throws IOException {
        switch (this.kind) {
            case 0:
                // The message names the value's canonical class, and classes without a canonical
                // name show "null". A null value throws NullPointerException at getClass instead.
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) value;
                ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) target;
                objectEncoderContext.add(MapEntryFields.KEY, entry.getKey());
                objectEncoderContext.add(MapEntryFields.VALUE, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }
}
