/*
 * Reports dynamic range support for a camera that has no platform profiles. Only the standard
 * range is offered, and one shared compat instance wraps this behavior.
 */
package camera.session;

import cameracore.DisplayConfig;

import android.hardware.camera2.params.DynamicRangeProfiles;

import app.chat.support.Checks;

import java.util.Collections;
import java.util.Set;

/**
 * Implementation without dynamic range profiles; only the standard range is supported.
 */
public final class UnsupportedDynamicRangeProfiles implements DynamicRangeProfileSupport {

    public static final DynamicRangeProfilesCompat INSTANCE;
    public static final Set SUPPORTED_RANGES;

    static {
        // INSTANCE wraps a new instance of this class in the compat type, so callers can use it
        // without building their own.
        INSTANCE = new DynamicRangeProfilesCompat(new UnsupportedDynamicRangeProfiles());
        SUPPORTED_RANGES = Collections.singleton(DisplayConfig.STANDARD);
    }

    @Override
    public final DynamicRangeProfiles getDynamicRangeProfiles() {
        // There are no platform profiles to expose, so this always returns null.
        return null;
    }

    @Override
    public final Set getAllProfiles() {
        return SUPPORTED_RANGES;
    }

    @Override
    public final Set getSupportedProfiles(DisplayConfig dynamicRange) {
        // Any range other than STANDARD fails the argument check, and so does null, because
        // STANDARD.equals(null) is false.
        Checks.checkArgument("DynamicRange is not supported: " + dynamicRange,
                DisplayConfig.STANDARD.equals(dynamicRange));

        return SUPPORTED_RANGES;
    }
}
