package app.screen

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavController
import io.uad.template.presentation.screens.webview.WebviewScreenArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Screen-level actions a screen hands on: a URL opened in the web view screen, and the last code
 * scanned, which the search screen searches for.
 */
class ScreenController {
    private val code = MutableStateFlow<String?>(null)

    /** The last code handed back by the scanner, null before any. */
    val scannedCode: StateFlow<String?> = code

    fun onCodeScanned(scanned: String) {
        code.value = scanned
    }

    fun openUrl(navController: NavController, url: String) {
        navController.navigate(WebviewScreenArgs(url))
    }
}

/** The app's screen controller (one for the app). */
val LocalScreenController = staticCompositionLocalOf { ScreenController() }
