package tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import app.analytics.AnalyticsTracker
import app.analytics.Param
import org.koin.compose.koinInject

/**
 * Logs one "screen_view" analytics event with the screen's name (and the given parameters, if
 * any) each time the screen enters the composition. Keyed on the name, so recompositions of the
 * same screen log nothing more.
 */
@Composable
fun TrackScreenView(
    screenName: String,
    parameters: List<Param>?,
    tracker: AnalyticsTracker = koinInject(),
) {
    DisposableEffect(screenName) {
        tracker.logScreenView(screenName, parameters = parameters)
        onDispose { }
    }
}
