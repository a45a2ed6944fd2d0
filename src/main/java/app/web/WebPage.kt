package app.web

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import app.common.rememberStateHolder
import app.ui.components2.WebViewContent
import app.ui.components2.WebViewInteraction
import app.webview2.ChannelState
import app.webview2.CookieSync
import app.webview2.rememberSaveableChannelState

/** Drives a screen's web page: its state (history, loading) and the holder that loads into its WebView. */
class WebNavigator(val state: ChannelState, val sync: CookieSync) {
    /** Whether the page has history to go back through. */
    val canGoBack: Boolean
        get() = state.canGoBack

    fun navigateBack() = sync.goBack()
}

@Composable
fun rememberWebNavigator(): WebNavigator {
    val state = rememberSaveableChannelState()
    val sync = rememberStateHolder()
    return remember(state, sync) { WebNavigator(state, sync) }
}

/** The web page at [uri], under the app's web rules ([intent] takes their redirects and messages). */
@Composable
fun WebPage(uri: String, lifecycleState: Lifecycle.State, intent: WebViewInteraction, onClose: () -> Unit, navigator: WebNavigator) {
    LaunchedEffect(uri) { navigator.sync.loadUrl(uri) }
    WebViewContent(lifecycleState, intent, navigator.state, onClose, webViewConnect = navigator.sync)
}
