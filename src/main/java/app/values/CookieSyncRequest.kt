package app.values

import android.webkit.CookieManager
import kotlinx.coroutines.delay

/**
 * Once a cookie-consent answer has been logged by the page, waits [url] seconds for the consent
 * cookies to be set and then writes the WebView cookies to persistent storage.
 */
suspend fun CookieSyncRequest(url: Int) {
    delay(url * 1000L)
    CookieManager.getInstance().flush()
}
