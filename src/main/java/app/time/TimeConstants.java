package app.time;

import app.format.FormatDefaults;

/**
 * Loading this class builds FormatDefaults.lazyFormat, so any error from that shows up here.
 */
public abstract class TimeConstants {
    public static final int zeroValue;

    static {
        zeroValue = 0;
        // Creates the shared format as soon as this class is loaded.
        FormatDefaults.lazyFormat.getValue();
    }

}
