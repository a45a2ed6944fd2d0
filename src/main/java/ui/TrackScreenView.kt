package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import app.analytics.LocalAnalyticsTracker

/**
 * Logs one "screen_view" event when the screen enters the composition (again after it left),
 * with the screen's name and whether the user is signed in, read when the event is sent; a null
 * answer leaves the "connected" parameter out.
 */
@Composable
fun TrackScreenView(isConnected: () -> Boolean?, screenName: String) {
    val tracker = LocalAnalyticsTracker.current
    DisposableEffect(screenName) {
        tracker.logScreenView(screenName, isConnected())
        onDispose { }
    }
}
