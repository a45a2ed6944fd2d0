/*
 * Shared TimeSource that returns the current wall-clock time in milliseconds, boxed as a Long.
 */
package time.format;

public final class CurrentTimeProvider implements TimeSource {
    public static final CurrentTimeProvider INSTANCE = new CurrentTimeProvider();

    @Override
    public final Object invoke() {
        return System.currentTimeMillis();
    }
}
