/*
 * Adapts a platform OutputConfiguration on API 33 and later. The platform object is wrapped
 * directly, with no holder in between. The dynamic range profile, the mirror mode and the stream
 * use case are each applied straight to that object.
 */
package camera.session;

import android.hardware.camera2.params.OutputConfiguration;

import app.chat.support.Checks;

/**
 * Device specific adapter for Android API 33+ to support OutputConfiguration.
 */
public final class OutputConfigurationApi33Impl extends OutputConfigurationApi28Impl {

    public OutputConfigurationApi33Impl(Object o) {
        super(o);
    }

    @Override
    public final Object getOutputConfiguration() {
        // Unlike the parent classes, this expects the platform object itself, so handing it a
        // params holder fails the check.
        Checks.checkState(wrapped instanceof OutputConfiguration);
        return wrapped;
    }

    @Override
    public final void setDynamicRangeProfile(long dynamicRangeProfile) {
        ((OutputConfiguration) getOutputConfiguration()).setDynamicRangeProfile(dynamicRangeProfile);
    }

    @Override
    public final void setMirrorMode(int mirrorMode) {
        ((OutputConfiguration) getOutputConfiguration()).setMirrorMode(mirrorMode);
    }

    /**
     * Any value except -1 is passed straight to the platform object.
     */
    @Override
    public final void setStreamUseCase(long streamUseCase) {
        if (streamUseCase == -1) {
            // a stream use case of -1 is not applied
            return;
        }
        ((OutputConfiguration) getOutputConfiguration()).setStreamUseCase(streamUseCase);
    }
}
