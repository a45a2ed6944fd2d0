/*
 * Reads OffsetFormats.defaultFormat.getValue() once, when this class first loads, and keeps the
 * result as an OffsetFormat.
 */
package app.time;

import app.format.OffsetFormat;
import app.format.OffsetFormats;

public abstract class DefaultOffsetHolder {
    public static final OffsetFormat defaultOffset = (OffsetFormat) OffsetFormats.defaultFormat.getValue();
}
