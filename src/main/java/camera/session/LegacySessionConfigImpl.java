/*
 * Holds the session settings in plain fields for devices below API 28, where no platform
 * SessionConfiguration exists. SessionConfigurationCompat picks this class when the SDK is below
 * 28. The outputs are copied into a read-only list when the object is built. Equality and hashing
 * use the input configuration, the session type and the outputs in order.
 */
package camera.session;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import capture.SessionStateCallback;

import executor.CameraExecutor;

/**
 * Device specific adapter for pre-Android P to support SessionConfiguration.
 */
public final class LegacySessionConfigImpl implements SessionConfigurationImpl {

    public final int sessionType;
    public final List outputConfigurations;
    public final SessionStateCallback stateCallback;
    public final CameraExecutor executor;
    /**
     * Starts as null and stays null until setInputConfiguration is called with a session type
     * other than 1.
     */
    public InputConfigurationCompat inputConfiguration;

    public LegacySessionConfigImpl(int sessionType,
                                   ArrayList outputs,
                                   CameraExecutor executor,
                                   SessionStateCallback callback) {
        inputConfiguration = null;
        this.sessionType = sessionType;
        // Copying before wrapping means later changes to the caller's list do not reach this
        // object, and callers of getOutputConfigurations cannot modify it.
        outputConfigurations = Collections.unmodifiableList(new ArrayList(outputs));
        stateCallback = callback;
        this.executor = executor;
    }

    @Override
    public final void setInputConfiguration(InputConfigurationCompat inputConfig) {
        // Session type 1 is refused with the high-speed message. Every other type accepts any
        // input configuration, including null.
        if (sessionType != 1) {
            inputConfiguration = inputConfig;
        } else {
            throw new UnsupportedOperationException("Method not supported for high speed session types");
        }
    }

    @Override
    public final Object getSessionConfiguration() {
        // There is no platform object on this path, so callers get null instead of a
        // SessionConfiguration.
        return null;
    }

    @Override
    public final InputConfigurationCompat getInputConfiguration() {
        return inputConfiguration;
    }

    @Override
    public final Executor getExecutor() {
        return executor;
    }

    @Override
    public final int getSessionType() {
        return sessionType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LegacySessionConfigImpl)) {
            return false;
        } else {
            LegacySessionConfigImpl that = (LegacySessionConfigImpl) o;
            List other = that.outputConfigurations;
            // The checks run from cheapest to most costly: input configuration, session type,
            // output count, and then each output compared in list order. A reordered output list
            // is therefore not equal.
            if (!Objects.equals(inputConfiguration, that.inputConfiguration)) {
                return false;
            } else if (sessionType != that.sessionType) {
                return false;
            } else if (outputConfigurations.size() != other.size()) {
                return false;
            } else {
                for (int i = 0; i < outputConfigurations.size(); i++) {
                    if (!((OutputConfigurationCompat) outputConfigurations.get(i)).equals(other.get(i))) {
                        return false;
                    }
                }
                return true;
            }
        }
    }

    @Override
    public final CameraCaptureSession.StateCallback getStateCallback() {
        return stateCallback;
    }

    @Override
    public final List getOutputConfigurations() {
        return outputConfigurations;
    }

    @Override
    public final void setSessionParameters(CaptureRequest request) {
    }

    @Override
    public final int hashCode() {
        int outputsHash = outputConfigurations.hashCode();
        int first = outputsHash ^ 31;
        int inputHash;
        if (inputConfiguration == null) {
            inputHash = 0;
        } else {
            inputHash = inputConfiguration.impl.hashCode();
        }

        // Subtracting x from (x << 5) gives 31 * x. The result is type ^ 31 * (inputHash ^ 31 *
        // (outputsHash ^ 31)), and a missing input configuration adds 0.
        int second = inputHash ^ ((first << 5) - first);

        return sessionType ^ ((second << 5) - second);
    }
}
