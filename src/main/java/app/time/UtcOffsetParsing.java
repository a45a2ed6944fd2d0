/*
 * Parses UTC offset strings into UtcOffset using one of three java.time formatters from
 * ValueSupplier cases 1 to 3, each wrapped lazily, and turns parse failures into
 * ZoneIdFormatException.
 */
package app.time;

import app.chat.flow.ValueSupplier;
import app.chat4.LazyUtils;
import app.core.LazyValue;

import java.time.DateTimeException;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class UtcOffsetParsing {
    public static final LazyValue offsetIdFormatter = LazyUtils.lazyOf(new ValueSupplier(1));
    public static final LazyValue offsetHhmmssFormatter = LazyUtils.lazyOf(new ValueSupplier(2));
    public static final LazyValue offsetHhmmFormatter = LazyUtils.lazyOf(new ValueSupplier(3));

    public static final UtcOffset parseOffset(String str, DateTimeFormatter formatter) {
        try {
            // Both unparseable text and text lacking an offset raise DateTimeException, and either
            // one is rethrown wrapped in ZoneIdFormatException.
            return new UtcOffset((ZoneOffset) formatter.parse(str, new ZoneOffsetQuery()));
        } catch (DateTimeException e) {
            throw new ZoneIdFormatException(e);
        }
    }
}
