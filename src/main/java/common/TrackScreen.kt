package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import app.analytics.AnalyticsTracker
import app.analytics.Param
import org.koin.compose.koinInject

/**
 * Logs one "screen_view" event with the screen's name when the screen enters the composition.
 * [isConnected] is read when the event is sent: a Boolean answer is added as the "connected"
 * parameter (anything else adds nothing), and [parameters] follow.
 */
@Composable
fun TrackScreen(
    isConnected: () -> Any?,
    screenName: String,
    parameters: List<Param>?,
    tracker: AnalyticsTracker = koinInject(),
) {
    val connected by rememberUpdatedState(isConnected)
    DisposableEffect(screenName) {
        tracker.logScreenView(screenName, connected() as? Boolean, parameters)
        onDispose { }
    }
}
