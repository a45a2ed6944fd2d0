/*
 * Adapts a platform OutputConfiguration on API 26 and later, through an
 * OutputConfigurationParamsApi26 holder. Surface calls go to the platform object. The physical
 * camera id and the dynamic range profile are kept in fields of the holder. Subclasses replace
 * getOutputConfiguration, so the surface methods reach whichever object the subclass unwraps.
 */
package camera.session;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import app.chat.support.Checks;

/**
 * Device specific adapter for Android API 26+ to support OutputConfiguration.
 */
public class OutputConfigurationApi26Impl extends OutputConfigurationBaseImpl {

    public OutputConfigurationApi26Impl(Object o) {
        super(o);
    }

    @Override
    public final void addSurface(Surface surface) {
        ((OutputConfiguration) getOutputConfiguration()).addSurface(surface);
    }

    @Override
    public final void enableSurfaceSharing() {
        ((OutputConfiguration) getOutputConfiguration()).enableSurfaceSharing();
    }

    @Override
    public Object getOutputConfiguration() {
        // The state check fails if the wrapped object is not the API 26 holder.
        Checks.checkState(wrapped instanceof OutputConfigurationParamsApi26);
        return ((OutputConfigurationParamsApi26) wrapped).outputConfiguration;
    }

    @Override
    public String getPhysicalCameraId() {
        return ((OutputConfigurationParamsApi26) wrapped).physicalCameraId;
    }

    @Override
    public final boolean isSurfaceSharingEnabled() {
        // Calling this always throws. The message says it must not be called on API 26 or later.
        throw new AssertionError("isSurfaceSharingEnabled() should not be called on API >= 26");
    }

    @Override
    public void setDynamicRangeProfile(long dynamicRangeProfile) {
        ((OutputConfigurationParamsApi26) wrapped).dynamicRangeProfile = dynamicRangeProfile;
    }

    @Override
    public void setPhysicalCameraId(String physicalCameraId) {
        ((OutputConfigurationParamsApi26) wrapped).physicalCameraId = physicalCameraId;
    }
}
