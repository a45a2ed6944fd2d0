/*
 * Value type for five web view settings, with equals, hashCode and toString. toString also prints
 * fixed values for settings this class does not store, such as textZoom=100 and
 * defaultFontSize=16, so two instances print differently only through the five fields.
 */
package app.webview;

import app.util.HashUtils;

import app.hashing.HashHelper;

import app.text.ToStringHelper;

public final class WebSettings2 {
    public boolean allowFileAccess;
    public String standardFontFamily;
    public boolean algorithmicDarkeningAllowed;
    public boolean domStorageEnabled;
    public String sandboxSubdomain;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Instances are equal only when all five fields match. The strings are compared with this
        // object's equals, so a null standardFontFamily or sandboxSubdomain here throws
        // NullPointerException, while a null on the other side just yields false.
        if ((o instanceof WebSettings2)) {
            WebSettings2 androidWebSettings = (WebSettings2) o;
            if (this.allowFileAccess == androidWebSettings.allowFileAccess) {
                if (!this.standardFontFamily.equals(androidWebSettings.standardFontFamily)
                        || this.algorithmicDarkeningAllowed != androidWebSettings.algorithmicDarkeningAllowed
                        || this.domStorageEnabled != androidWebSettings.domStorageEnabled
                        || !this.sandboxSubdomain.equals(androidWebSettings.sandboxSubdomain)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Only the five fields vary the result and the rest are constants, so instances that are equal
     * under equals get the same hash.
     */
    @Override
    public final int hashCode() {
        // Also mixes in the fixed settings that toString reports
        return this.sandboxSubdomain.hashCode() + HashUtils.hashStep(HashUtils.hashStart(2, HashUtils.hashStep(HashUtils.hashStep(HashUtils.hashStep(HashUtils.hashStep(HashUtils.hashStep(HashUtils.hashStep(HashUtils.hashStep(HashUtils.hashStep(HashUtils.hashStart(16, HashHelper.hashString(HashUtils.hashStep(HashUtils.hashStart(100, Boolean.hashCode(this.allowFileAccess) * 31, 31), 31, false), this.standardFontFamily, 31), 31), 31, true), 31, this.algorithmicDarkeningAllowed), 31, true), 31, this.domStorageEnabled), 31, true), 31, false), 31, false), 31, false), 31), 31, false);
    }

    @Override
    public final String toString() {
        boolean allowFileAccess = this.allowFileAccess;
        String standardFontFamily = this.standardFontFamily;
        boolean algorithmicDarkeningAllowed = this.algorithmicDarkeningAllowed;
        boolean domStorageEnabled = this.domStorageEnabled;
        String sandboxSubdomain = this.sandboxSubdomain;
        StringBuilder sb = new StringBuilder("AndroidWebSettings(allowFileAccess=");
        sb.append(allowFileAccess);
        sb.append(", textZoom=100, useWideViewPort=false, standardFontFamily=");
        sb.append(standardFontFamily);
        sb.append(", defaultFontSize=16, loadsImagesAutomatically=true, isAlgorithmicDarkeningAllowed=");
        // With the WebConfig defaults the text so far reads
        // "AndroidWebSettings(allowFileAccess=false, textZoom=100, useWideViewPort=false,
        // standardFontFamily=sans-serif, defaultFontSize=16, loadsImagesAutomatically=true,
        // isAlgorithmicDarkeningAllowed=".
        ToStringHelper.appendFlags(sb, algorithmicDarkeningAllowed, ", safeBrowsingEnabled=true, domStorageEnabled=", domStorageEnabled,
                ", mediaPlaybackRequiresUserGesture=true, allowProtectedMedia=false, allowMidiSysexMessages=false, hideDefaultVideoPoster=false, layerType=2, enableSandbox=false, sandboxSubdomain=");
        return HashUtils.finishBuilder(sb, sandboxSubdomain, ")");
    }
}
