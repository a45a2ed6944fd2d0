package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.webview2.CookieSync

/** The holder that drives a web screen's WebView, kept for as long as the screen is composed. */
@Composable
fun rememberStateHolder(): CookieSync = remember { CookieSync() }
