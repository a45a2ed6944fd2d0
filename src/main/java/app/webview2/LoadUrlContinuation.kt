/*
 * Suspending helpers that emit load-URL and evaluate-script commands onto the state's command
 * flow.
 */
package app.webview2

/**
 * @suppress
 */
internal suspend fun loadUrl(
    state: WebViewState,
    url: String,
) = state.commandFlow.emit(LoadUrl(url))

internal suspend fun evaluateJs(
    state: WebViewState,
    script: String,
) = state.commandFlow.emit(EvaluateJs(script))
