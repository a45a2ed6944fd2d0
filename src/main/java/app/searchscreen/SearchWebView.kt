package app.searchscreen

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The web page of a screen (search, points of sale): the web view once it exists, whether its
 * history allows a step back, and the URL to load first.
 */
class WebPageState(val startUrl: String) {
    var webView: WebView? = null
        internal set
    val canGoBack: MutableState<Boolean> = mutableStateOf(false)

    /** Loads [url] in the page (kept until the web view exists when called before). */
    fun load(url: String) {
        pendingUrl = url
        webView?.let { view ->
            view.loadUrl(url)
            pendingUrl = null
            refresh(view)
        }
    }

    /** One step back in the page's history; false when there is none. */
    fun navigateBack(): Boolean {
        val view = webView ?: return false
        if (!view.canGoBack()) return false
        view.goBack()
        refresh(view)
        return true
    }

    internal var pendingUrl: String? = startUrl

    internal fun refresh(view: WebView) {
        canGoBack.value = view.canGoBack()
    }
}

@Composable
fun rememberWebPageState(startUrl: String): WebPageState = remember(startUrl) { WebPageState(startUrl) }

/**
 * The page's web view. Links on the page's own host load in it; a link to another host (a search
 * result leading out, a map, a phone number) goes to [onOpenUrl].
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun SearchWebView(state: WebPageState, onOpenUrl: (String) -> Unit, modifier: Modifier = Modifier) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                CookieManager.getInstance().setAcceptCookie(true)
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                        openOutside(request.url.toString())

                    @Deprecated("Deprecated in Java")
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = openOutside(url)

                    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                        state.refresh(view)
                    }

                    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
                        state.refresh(view)
                    }

                    override fun onPageFinished(view: WebView, url: String?) {
                        // The session cookies set by the page stay for the next start.
                        CookieManager.getInstance().flush()
                        state.refresh(view)
                    }

                    private fun openOutside(url: String): Boolean {
                        val uri = Uri.parse(url)
                        val home = Uri.parse(state.startUrl)
                        val sameSite = uri.scheme in listOf("http", "https") && uri.host == home.host && uri.port == home.port
                        if (sameSite) return false
                        onOpenUrl(url)
                        return true
                    }
                }
                state.webView = this
                state.pendingUrl?.let { state.load(it) }
            }
        },
        onRelease = { view ->
            if (state.webView === view) state.webView = null
            view.destroy()
        },
    )
}

/** Opens [url] with the app the system picks for it (browser, maps, dialer); nothing when none can. */
fun openUrlOutside(context: Context, url: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // No app handles it: the link stays unopened.
    }
}
