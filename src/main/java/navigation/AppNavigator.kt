package navigation

import android.net.Uri
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavController
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.Param
import app.dispatch5.NavigationAction
import io.uad.template.presentation.screens.webview.WebviewScreenArgs
import org.koin.mp.KoinPlatform

/**
 * Opens the links the content system gives: a link one of the app's screens answers (a deep link
 * such as "storeapp://catalogues") opens that screen, any other link opens in the web view. Each
 * open is logged under the source that asked for it.
 */
class AppNavigator(private val tracker: AnalyticsTracker) {

    /**
     * Logs [source] with the link as target, then opens [url]; in the web view, [connected] makes the
     * page open with the user's session.
     */
    fun open(navController: NavController, url: String, source: String, connected: Boolean) {
        tracker.log(AnalyticsEvent(source, listOf(Param("target", url))))
        val uri = Uri.parse(url)
        if (navController.graph.hasDeepLink(uri)) {
            navController.navigate(uri)
        } else {
            navController.navigate(WebviewScreenArgs(url, source, shouldBeConnected = connected))
        }
    }

    /** Logs the guest's tap on the log in button and opens sign-in, which comes back home afterwards. */
    fun openLogin(navController: NavController) {
        NavigationAction(tracker, navController, 0).invoke()
    }
}

/** The app's navigator; unless provided, one built on the analytics tracker of the running Koin. */
val LocalAppNavigator = staticCompositionLocalOf { AppNavigator(KoinPlatform.getKoin().get()) }
