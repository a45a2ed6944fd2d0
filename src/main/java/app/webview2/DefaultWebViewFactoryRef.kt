package app.webview2

import android.webkit.WebView
import app.webview2.WebViewFactoryParam

/** Default factory: creates a new [WebView] from the context held by the factory param. */
public data object DefaultWebViewFactoryRef : (WebViewFactoryParam) -> WebView {
    /**
     * Each call builds a fresh WebView, so instances are never shared.
     */
    override fun invoke(param: WebViewFactoryParam): WebView = WebView(param.context)
}
