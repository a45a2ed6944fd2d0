package app.webview2

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Drives the WebView of a web screen from outside it: loads URLs into it (a connect URL that sets
 * the session cookies, a payment page), goes back through its history, reloads, and writes the
 * cookies to storage.
 */
class CookieSync {
    internal var webView: WebView? = null
        set(view) {
            field = view
            // A URL asked for before the WebView existed is loaded now.
            if (view != null) pendingUrl?.let { pendingUrl = null; view.loadUrl(it) }
        }

    private var pendingUrl: String? = null

    /** Whether the page has history to go back through (the web client updates it). */
    val canGoBack = MutableStateFlow(false)

    /** Loads [url] in the page, or once the WebView exists. */
    fun loadUrl(url: String) {
        val view = webView
        if (view == null) pendingUrl = url else view.loadUrl(url)
    }

    fun navigateBack() = goBack()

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

    companion object {
        /** Lets the WebViews keep cookies (the site's session) before a page loads. */
        fun create(context: Context) {
            CookieManager.getInstance().setAcceptCookie(true)
        }
    }
}
