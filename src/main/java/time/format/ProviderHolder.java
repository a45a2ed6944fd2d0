/*
 * Declares the shared INSTANCE singleton and nothing else.
 */
package time.format;

public final class ProviderHolder {
    public static final ProviderHolder INSTANCE = new ProviderHolder();
}
