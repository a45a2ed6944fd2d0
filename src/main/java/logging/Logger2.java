/*
 * Global logging hooks. The static block installs DefaultLogHandler.INSTANCE and a
 * MultiRoleAdapter filter, both volatile so swaps show across threads; enabled starts false.
 */
package logging;

import app.support.MultiRoleAdapter;

public abstract class Logger2 {
    public static boolean enabled;
    public static volatile LogFilter filter;
    public static volatile LogHandler handler;

    static {
        handler = DefaultLogHandler.INSTANCE;
        filter = new MultiRoleAdapter(13);
    }
}
