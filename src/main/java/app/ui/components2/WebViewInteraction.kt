/*
 * Groups the web view callbacks; ActionHandler kind 0 calls showSnackBar with the generic error
 * text when no app can open a link.
 */
package app.ui.components2

data class WebViewInteraction(
    val onRedirect: (Any?) -> Any?,
    val showSnackBar: (Any?) -> Any?,
    val onTitleChange: (Any?) -> Any?,
    val getWebViewConnectUrl: () -> Any?,
)
