/*
 * Adapts a platform OutputConfiguration on API 28 and later, through an
 * OutputConfigurationParamsApi28 holder. A physical camera id is applied directly to the platform
 * object, and the getter always returns null. The dynamic range profile stays in the holder.
 */
package camera.session;

import android.hardware.camera2.params.OutputConfiguration;

import app.chat.support.Checks;

/**
 * Device specific adapter for Android API 28+ to support OutputConfiguration.
 */
public class OutputConfigurationApi28Impl extends OutputConfigurationApi26Impl {

    public OutputConfigurationApi28Impl(Object o) {
        super(o);
    }

    @Override
    public Object getOutputConfiguration() {
        // This narrows the check to the API 28 holder. The API 26 holder no longer passes it.
        Checks.checkState(wrapped instanceof OutputConfigurationParamsApi28);
        return ((OutputConfigurationParamsApi28) wrapped).outputConfiguration;
    }

    @Override
    public final String getPhysicalCameraId() {
        return null;
    }

    @Override
    public void setDynamicRangeProfile(long dynamicRangeProfile) {
        ((OutputConfigurationParamsApi28) wrapped).dynamicRangeProfile = dynamicRangeProfile;
    }

    /**
     * The call goes through the overridable getOutputConfiguration, so in the API 33 subclass it
     * reaches the platform object that class wraps directly.
     */
    @Override
    public final void setPhysicalCameraId(String physicalCameraId) {
        ((OutputConfiguration) getOutputConfiguration()).setPhysicalCameraId(physicalCameraId);
    }
}
