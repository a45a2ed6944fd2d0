package analytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import app.analytics.AnalyticsTracker
import org.koin.compose.koinInject

/**
 * Logs a "screen_view" event for [screenName], with whether the user is connected, when the screen
 * enters the composition and again each time the connection state changes.
 */
@Composable
fun TrackScreen(
    isConnected: () -> Boolean,
    screenName: String,
    tracker: AnalyticsTracker = koinInject(),
) {
    // The newest lambda is kept without restarting the effect; only a change of its result does.
    val connected by rememberUpdatedState(isConnected)
    DisposableEffect(screenName, connected()) {
        tracker.logScreenView(screenName, connected())
        onDispose { }
    }
}
