/*
 * Interface for the dynamic range profiles a camera offers, both in total and for a given display
 * range.
 */
package camera.session;

import cameracore.DisplayConfig;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

public interface DynamicRangeProfileSupport {

    DynamicRangeProfiles getDynamicRangeProfiles();

    Set getAllProfiles();

    Set getSupportedProfiles(DisplayConfig dynamicRange);
}
