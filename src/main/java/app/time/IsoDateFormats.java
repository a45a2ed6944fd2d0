/*
 * Exposes the year-month formatter from ValueSupplier case 4, wrapped in LazyUtils.lazyOf.
 */
package app.time;

import app.chat.flow.ValueSupplier;
import app.chat4.LazyUtils;
import app.core.LazyValue;

public abstract class IsoDateFormats {
    public static final LazyValue isoLocalFormatter = LazyUtils.lazyOf(new ValueSupplier(4));
}
