/*
 * Default web view configuration: a timeout taken from u_2.i, plus a WebSettings2 with file
 * access, algorithmic darkening and DOM storage off, a sans-serif font and sandbox subdomain
 * "/app/".
 */
package app.webview;

import app.logging.LogLevel;

import o3.u_2;

public final class WebConfig {
    /**
     * The constructor never sets enabled or verboseLogging, so both start false.
     */
    public boolean enabled;
    public boolean verboseLogging;
    public final WebSettings2 webSettings;
    public long timeoutMs;

    public WebConfig() {
        LogLevel logLevel = LogLevel.Verbose;
        this.timeoutMs = u_2.i;
        WebSettings2 androidWebSettings = new WebSettings2();
        androidWebSettings.allowFileAccess = false;
        androidWebSettings.standardFontFamily = "sans-serif";
        androidWebSettings.algorithmicDarkeningAllowed = false;
        androidWebSettings.domStorageEnabled = false;
        androidWebSettings.sandboxSubdomain = "/app/";
        this.webSettings = androidWebSettings;
    }
}
