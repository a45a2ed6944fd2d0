/*
 * Decides where each WebView navigation goes and reports loading state to the UI through
 * callbacks. shouldOverrideUrlLoading sends maintenance pages, the payment link, non-HTTP schemes
 * and map links to native screens or external handlers, and rewrites PDF and MP4 links. Two fields
 * carry state between calls. lastUrl holds the latest non-login URL. pendingUrl is filled when a
 * login redirect triggers a cookie refresh through the connect URL. onPageFinished then syncs
 * cookies for that pending URL once a non-login page finishes, and clears it.
 */
package app.ui.components2

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.crash.RecorderProvider
import app.logging.log
import app.values.CookieSyncRequest
import app.webview2.BaseWebViewClient
import app.webview2.ChannelState
import app.webview2.CookieSync
import io.uad.template.presentation.screens.error.MaintenanceScreenArgs
import io.uad.template.presentation.screens.signin.SignInScreenArgs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

class RedirectWebViewClient(
    private val session: ChannelState,
    private val cookies: CookieSync,
    private val navigator: WebViewInteraction,
    private val onLoadingChanged: (Boolean) -> Unit,
    private val onExternalUrl: (String) -> Unit,
    private val paymentAction: MutableState<() -> Unit>,
    private val onPageLoading: (Boolean) -> Unit
) : BaseWebViewClient() {
    override var currentSession: ChannelState = session
    override var currentCookies: CookieSync = cookies

    /**
     * Set only in the login-redirect branch, from lastUrl, and cleared in onPageFinished after a
     * non-login page finishes loading.
     */
    private var pendingUrl: String? = null
    /**
     * Frozen while pendingUrl is set, so the URL to restore is not overwritten by the refresh
     * navigation.
     */
    private var lastUrl: String? = null

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)

        if (url != null && url.contains(
                "https://consent.cookiebot.com/logconsent.ashx",
                ignoreCase = false
            )
        ) {
            GlobalScope.launch {
                CookieSyncRequest(url = 2)
            }
        }

        url?.also {
            // PDFs are rerouted to a viewer, so the loading indicator is turned on instead of
            // waiting for a page event.
            if (it.endsWith(suffix = ".pdf")) {
                onLoadingChanged(true)
            }
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // Persists cookies to storage so that session cookies set by the page outlive the process.
        CookieManager.getInstance().flush()

        // With no recorded errors, or none from the main frame, this reports true; any main-frame
        // error reports false.
        onPageLoading(session.errors.none { it.isFromMainFrame })

        // While a refresh is pending, a null or login URL leaves it pending, and the method
        // returns without reporting loading as finished.
        pendingUrl?.let { pending ->
            if (url?.isLoginUrl == false) {
                cookies.sync(pending)
                pendingUrl = null
                onLoadingChanged(true)
            }
            return
        }
        onLoadingChanged(false)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageLoading(true)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        val type = request?.url?.toString()
        // Only host-lookup failures on URLs containing "facq" clear the page-loading flag, but
        // every error clears the loading indicator.
        if (type?.contains("facq", ignoreCase = false) == true &&
            error?.errorCode == WebViewClient.ERROR_HOST_LOOKUP
        ) {
            onPageLoading(false)
        }
        onLoadingChanged(false)
        super.onReceivedError(view, request, error)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A missing URL lets the WebView handle the request itself.
        val url = request?.url?.toString() ?: return false
        if (pendingUrl == null) {
            // For example, a request for a login URL keeps the previous lastUrl instead of
            // replacing it.
            lastUrl = url.takeUnless { it.isLoginUrl } ?: lastUrl
        }

        log.debug("WEBViEW_REDIRECT") { "shouldOverrideUrlLoading $url from ${session.currentUrl()}" }

        if (url.endsWith("maintenance.html")) {
            navigator.onRedirect(MaintenanceScreenArgs)
            return true
        }
        if (url.endsWith(suffix = ".pdf")) {
            onLoadingChanged(true)
            // PDFs are shown through the Google Docs viewer
            if (!url.startsWith("https://docs.google.com/gview?embedded=true&url=")) {
                view?.loadUrl("https://docs.google.com/gview?embedded=true&url=$url")
            }
            return false
        } else if (url.endsWith(suffix = ".mp4")) {
            // Takes the "url" query parameter, removes every "~" and loads the result. If the
            // parameter is absent, nothing extra is loaded.
            val loadUrl = Uri.parse(url).getQueryParameter("url")?.replace(
                "~",
                "",
                ignoreCase = false
            )?.let { Uri.parse(it) }?.buildUpon()?.build()?.toString()
            if (loadUrl != null) view?.loadUrl(loadUrl)
            return false
        }

        // Only an exact match runs the lambda currently held in paymentAction, and the WebView
        // does not navigate.
        if (url.contentEquals("facqpro://payment")) {
            paymentAction.value()
            return true
        }

        // Any other non-HTTP scheme, such as tel: or mailto:, is handed to the external handler.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            onExternalUrl(url)
            return true
        }

        // A login redirect is handled only when the current page is not itself a login page.
        // Otherwise it falls through to the map check and loads normally.
        if (url.isLoginUrl) {
            // Check for redirect to login, but user is still connected in the site
            // to try refresh a cookie

            if (session.currentUrl()?.isLoginUrl == false) {
                // Without "uid=" in the current URL, the app first tries to refresh cookies
                // through the connect URL and remember where the user was.
                if (session.currentUrl()?.contains(
                        "uid=",
                        ignoreCase = false
                    ) == false
                ) {
                    val uidUrl =
                        navigator.getWebViewConnectUrl()

                    if (uidUrl != null) {
                        log.debug("WEBViEW_REDIRECT") { "try refresh cookie  after page ${session.currentUrl()}" }
                        pendingUrl = lastUrl
                        cookies.sync(uidUrl.toString())
                        return true
                    }

                    log.debug("WEBViEW_REDIRECT") { "logout after page ${session.currentUrl()}, no uid" }
                    // If jsBridge() is null, checkNotNull throws, and the catch records the
                    // shorter message without the origin URL.
                    try {
                        RecorderProvider.recorder()
                            .record(Exception("Disconnect : webview redirect to /login : $url from ${checkNotNull(session.jsBridge()) { "WebView is not initialized" }.webView.originalUrl}"))
                    } catch (e: Throwable) {
                        RecorderProvider.recorder()
                            .record(Exception("Disconnect : webview redirect to /login : $url"))
                        if (log.enabled) {
                            log.error("null", "error recordException", e)
                        }
                    }
                } else {
                    log.debug("WEBViEW_REDIRECT") { "logout after page ${session.currentUrl()}, already connected page" }
                    try {
                        RecorderProvider.recorder()
                            .record(Exception("Disconnect : webview redirect to /login : $url from ${checkNotNull(session.jsBridge()) { "WebView is not initialized" }.webView.originalUrl}"))
                    } catch (e: Throwable) {
                        RecorderProvider.recorder()
                            .record(Exception("Disconnect : webview redirect to /login : $url"))
                        if (log.enabled) {
                            log.error("null", "error recordException", e)
                        }
                    }
                }
                // Every login redirect that is not turned into a cookie refresh ends on the
                // sign-in screen.
                navigator.onRedirect(SignInScreenArgs(false, false))
                return true
            }
        }

        // Map links open outside the WebView.
        if (url.contains("maps.google") || url.contains("google.com/maps")) {
            onExternalUrl(url)
            return true
        }

        return false
    }
}
