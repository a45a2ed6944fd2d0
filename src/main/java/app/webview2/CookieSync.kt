package app.webview2

import android.webkit.CookieManager
import android.webkit.WebView

/**
 * Drives the WebView of a web screen from outside it: loads URLs into it (a connect URL that sets
 * the session cookies, a payment page), goes back through its history, reloads, and writes the
 * cookies to storage.
 */
class CookieSync {
    internal var webView: WebView? = null

    /** Loads [url] in the page's WebView. */
    fun sync(url: String) {
        webView?.loadUrl(url)
    }

    /** Writes the WebView cookies to persistent storage. */
    fun sync() {
        CookieManager.getInstance().flush()
    }

    fun canGoBack(): Boolean = webView?.canGoBack() == true

    fun goBack() {
        webView?.goBack()
    }

    fun reload() {
        webView?.reload()
    }
}
