package app.ui.components2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Shown in place of a web page while there is no network: the error text and a retry button. */
@Composable
fun ConnectionErrorContent(onRetry: () -> Unit) {
    showNoConnectionState(onClose = onRetry)
}

/** Frame of a web page: the page fills the space given to it. */
@Composable
fun WebViewScaffold(
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier.fillMaxSize()) {
        content()
    }
}
