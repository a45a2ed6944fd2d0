package android;

/** The SDK level read reflectively from {@code android.os.Build$VERSION}, or null when unavailable. */
public abstract class AndroidVersion {
    public static final Integer ANDROID_SDK_VERSION;

    static {
        Integer sdk = null;
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            sdk = (Integer) (value instanceof Integer ? value : null);
        } catch (Throwable th) {
            // Any failure, such as the class being absent off Android, leaves the version null.
            sdk = null;
        }
        // Zero or negative levels are also treated as unavailable.
        ANDROID_SDK_VERSION = sdk != null && sdk.intValue() > 0 ? sdk : null;
    }
}
