/*
 * Adapts a platform SessionConfiguration for API 28 and later. The constructor unwraps the compat
 * outputs, builds the platform object, then reads the platform's outputs back and wraps each one
 * for the running SDK level. Most getters and setters delegate to the platform object. Equality
 * and hashing also delegate to it, so two instances match exactly when their platform
 * configurations do.
 */
package camera.session;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import capture.SessionStateCallback;

import executor.CameraExecutor;

/**
 * Device specific adapter for Android API 28+ to support SessionConfiguration.
 */
public final class SessionConfigurationApi28Impl implements SessionConfigurationImpl {

    public final SessionConfiguration sessionConfiguration;
    public final List outputConfigurations;

    public SessionConfigurationApi28Impl(int sessionType,
                                         ArrayList outputConfigurations,
                                         CameraExecutor executor,
                                         SessionStateCallback callback) {
        // Outputs are unwrapped in order by SessionConfigurationCompat.toOutputConfigurations, so
        // each element must be an OutputConfigurationCompat.
        SessionConfiguration newSession = new SessionConfiguration(sessionType,
                SessionConfigurationCompat.toOutputConfigurations(outputConfigurations),
                executor, callback);
        sessionConfiguration = newSession;

        // The outputs are read back from the platform object, not taken from the constructor
        // argument, so the exposed list holds what the platform actually stored.
        List<OutputConfiguration> configs =
                sessionConfiguration.getOutputConfigurations();
        ArrayList res = new ArrayList(configs.size());
        for (OutputConfiguration cfg : configs) {
            // A null entry stays null. On API 33 and later the platform object is wrapped
            // directly. From 28 to 32 it goes into a params holder. The 26 and base branches are
            // reached only when the SDK is below 28.
            OutputConfigurationCompat wrapped = cfg == null ? null : new OutputConfigurationCompat(
                    (Build.VERSION.SDK_INT >= 33)
                            ? new OutputConfigurationApi33Impl(cfg)
                            : (Build.VERSION.SDK_INT >= 28)
                            ? new OutputConfigurationApi28Impl(new OutputConfigurationParamsApi28(cfg))
                            : (Build.VERSION.SDK_INT >= 26)
                            ? new OutputConfigurationApi26Impl(new OutputConfigurationParamsApi26(cfg))
                            : new OutputConfigurationBaseImpl(new OutputConfigurationParams(cfg))
            );
            res.add(wrapped);
        }
        // The wrapped list is built once here and is read-only, so each call to
        // getOutputConfigurations returns the same list.
        this.outputConfigurations = Collections.unmodifiableList(res);
    }

    @Override
    public final void setInputConfiguration(InputConfigurationCompat inputConfig) {
        // This dereferences inputConfig, so a null argument throws instead of clearing the input.
        sessionConfiguration.setInputConfiguration(inputConfig.impl.inputConfiguration);
    }

    @Override
    public final Object getSessionConfiguration() {
        return sessionConfiguration;
    }

    @Override
    public final InputConfigurationCompat getInputConfiguration() {
        InputConfiguration inputConfiguration = sessionConfiguration.getInputConfiguration();
        // The platform's input configuration is wrapped again on each call, so every call returns
        // a new wrapper.
        return InputConfigurationCompat.wrap(inputConfiguration);
    }

    @Override
    public final Executor getExecutor() {
        return sessionConfiguration.getExecutor();
    }

    @Override
    public final int getSessionType() {
        return sessionConfiguration.getSessionType();
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof SessionConfigurationApi28Impl)) {
            return false;
        } else {
            // Objects.equals also handles a null configuration on either side.
            return Objects.equals(sessionConfiguration,
                    ((SessionConfigurationApi28Impl) o).sessionConfiguration);
        }
    }

    @Override
    public final CameraCaptureSession.StateCallback getStateCallback() {
        return sessionConfiguration.getStateCallback();
    }

    @Override
    public final List getOutputConfigurations() {
        return outputConfigurations;
    }

    @Override
    public final void setSessionParameters(CaptureRequest request) {
        sessionConfiguration.setSessionParameters(request);
    }

    @Override
    public final int hashCode() {
        return sessionConfiguration.hashCode();
    }
}
