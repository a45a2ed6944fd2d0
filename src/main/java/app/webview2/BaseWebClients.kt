/*
 * Two abstract WebView callbacks write into one shared ChannelState, which subclasses supply as
 * currentSession. The view client marks each load as started or finished and records its URL, back
 * history and errors. The chrome client turns progress into Loading values and keeps the page
 * title. The Finished check in onProgressChanged depends on onPageFinished having set Finished, so
 * progress callbacks that arrive late do not put a finished page back into Loading.
 */
package app.webview2

import android.graphics.Bitmap
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Web client that records the page's loading, URL, history and errors into [currentSession]. */
abstract class BaseWebViewClient : WebViewClient() {
    abstract var currentSession: ChannelState
    abstract var currentCookies: CookieSync

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // A new load starts at zero progress and drops the previous page's errors and title, so
        // the errors only ever describe the current load.
        currentSession.loadingState = Loading(0f)
        currentSession.errors.clear()
        currentSession.pageTitle = null
        currentSession.lastLoadedUrl = url
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        currentSession.loadingState = Finished
        currentSession.lastLoadedUrl = url
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // The back flag goes into both the page state and the CookieSync flow, so readers of
        // either see the same value.
        currentSession.canGoBack = view.canGoBack()
        currentCookies.canGoBack.value = view.canGoBack()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (error != null) {
            currentSession.errors.add(WebViewError(request, error))
        }
    }
}

/** Chrome client that records the loading progress and the page title into [currentSession]. */
abstract class BaseWebChromeClient : WebChromeClient() {
    abstract var currentSession: ChannelState

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (currentSession.loadingState is Finished) return
        currentSession.loadingState = Loading(newProgress / 100f)
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        currentSession.pageTitle = title
    }

    /** Left to the subclass to grant or deny; the framework default would deny every request. */
    override fun onPermissionRequest(request: PermissionRequest) {
    }
}
