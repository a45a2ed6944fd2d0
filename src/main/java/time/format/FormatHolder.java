/*
 * Declares the shared INSTANCE singleton and nothing else.
 */
package time.format;

public final class FormatHolder {
    public static final FormatHolder INSTANCE = new FormatHolder();
}
