/*
 * Fills an int table sized to the number of LogLevel constants, sets two of its slots and leaves
 * the rest 0.
 */
package logging;

// Switch table used when branching on a LogLevel.
public abstract class LogLevelMap {
    public static final int[] $SwitchMap$logging$LogLevel;

    static {
        int[] levels = new int[LogLevel.values().length];
        // Each write has its own try, so a NoSuchFieldError from reading a LogLevel constant skips
        // just that entry and the table is still published.
        try {
            LogLevel level = LogLevel.VERBOSE;
            levels[4] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            LogLevel level = LogLevel.VERBOSE;
            levels[5] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$logging$LogLevel = levels;
    }
}
