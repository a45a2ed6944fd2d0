package app.webview2

import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList

/** Where the page load stands: not started, loading with a progress in 0..1, or finished. */
sealed class LoadingState

data object Initializing : LoadingState()

class Loading(@JvmField val progress: Float) : LoadingState()

data object Finished : LoadingState()

/** A load error the WebView reported, with the request it was for. */
class WebViewError(val request: WebResourceRequest?, val error: WebResourceError) {
    /** Whether the failed request was the page itself rather than one of its resources. */
    val isFromMainFrame: Boolean
        get() = request?.isForMainFrame ?: false
}

/** Gives access to the native WebView the page is shown in. */
class WebViewBridge(val webView: WebView)

/**
 * Observable state of one web page: the last URL loaded, the loading progress, the page title,
 * the errors of the current load and whether there is history to go back through. The web
 * clients write it; the screen reads it.
 */
class ChannelState {
    var lastLoadedUrl: String? by mutableStateOf(null)
    var loadingState: LoadingState by mutableStateOf(Initializing)
    var pageTitle: String? by mutableStateOf(null)
    var canGoBack: Boolean by mutableStateOf(false)

    /** Errors of the current page load; cleared when a new page starts. */
    val errors: SnapshotStateList<WebViewError> = mutableStateListOf()

    /** The WebView's own saved state (history, scroll), set when the screen state is saved. */
    var viewState: Bundle? = null

    /** The page's vertical scroll position when the screen state was saved. */
    var scrollOffset: Int = 0

    internal var webView: WebView? = null

    fun currentUrl(): String? = lastLoadedUrl

    fun jsBridge(): WebViewBridge? = webView?.let { WebViewBridge(it) }

    /** Keeps the WebView this state belongs to; a restored history is put back into it. */
    fun attach(view: WebView): Boolean {
        webView = view
        val saved = viewState ?: return false
        if (view.restoreState(saved) == null) return false
        view.scrollTo(0, scrollOffset)
        return true
    }

    companion object {
        /** Saves "pagetitle", "lastloaded", "bundle" (the WebView's history) and "scrollOffset". */
        val Saver: Saver<ChannelState, Bundle> = Saver(
            save = { state ->
                val webViewState = Bundle()
                state.webView?.saveState(webViewState)
                Bundle().apply {
                    putString("pagetitle", state.pageTitle)
                    putString("lastloaded", state.lastLoadedUrl)
                    putBundle("bundle", webViewState)
                    putInt("scrollOffset", state.webView?.scrollY ?: 0)
                }
            },
            restore = { saved ->
                ChannelState().apply {
                    pageTitle = saved.getString("pagetitle")
                    lastLoadedUrl = saved.getString("lastloaded")
                    viewState = saved.getBundle("bundle")
                    scrollOffset = saved.getInt("scrollOffset")
                }
            },
        )
    }
}

/** A page state kept across configuration changes and process death. */
@Composable
fun rememberSaveableChannelState(): ChannelState = rememberSaveable(saver = ChannelState.Saver) { ChannelState() }

/** The state of the page at [url]; a new URL starts a new page state. */
@Composable
fun rememberWebPageState(url: String): ChannelState = rememberSaveable(url, saver = ChannelState.Saver) { ChannelState() }
