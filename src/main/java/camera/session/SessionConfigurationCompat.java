/*
 * Chooses the session configuration adapter for the running SDK and forwards equality and hashing
 * to it. Below API 28 the settings are kept in the legacy adapter's fields. From 28 on, a platform
 * SessionConfiguration backs the adapter. The static helper unwraps compat outputs into platform
 * objects for that platform constructor.
 */
package camera.session;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import capture.SessionStateCallback;

import executor.CameraExecutor;

/**
 * Compatibility version of {@link android.hardware.camera2.params.SessionConfiguration}.
 */
public final class SessionConfigurationCompat {

    public final SessionConfigurationImpl impl;

    public SessionConfigurationCompat(int sessionType,
                                      ArrayList outputConfigurations,
                                      CameraExecutor executor,
                                      SessionStateCallback callback) {
        // The SDK level is checked once, when the object is built, and the choice of adapter is
        // fixed for its lifetime.
        if (Build.VERSION.SDK_INT < 28) {
            impl = new LegacySessionConfigImpl(sessionType, outputConfigurations, executor, callback);
        } else {
            impl = new SessionConfigurationApi28Impl(sessionType, outputConfigurations, executor, callback);
        }
    }

    /**
     * Keeps input order and size. Each element must be an OutputConfigurationCompat whose impl
     * returns a platform OutputConfiguration, or the casts fail.
     */
    public static ArrayList toOutputConfigurations(List outputs) {
        ArrayList res = new ArrayList(outputs.size());
        Iterator it = outputs.iterator();
        while (it.hasNext()) {
            OutputConfigurationCompat outputConfiguration = (OutputConfigurationCompat) it.next();
            Object cfg = outputConfiguration.impl.getOutputConfiguration();

            res.add((OutputConfiguration) cfg);
        }
        return res;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SessionConfigurationCompat)) {
            return false;
        } else {
            SessionConfigurationImpl impl = ((SessionConfigurationCompat) other).impl;
            // Two compat objects are equal only when their adapters are, and adapters of different
            // classes never match by their own equals.
            return this.impl.equals(impl);
        }
    }

    @Override
    public final int hashCode() {
        return impl.hashCode();
    }
}
