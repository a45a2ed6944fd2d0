package app.chat4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.analytics.AnalyticsTracker
import app.analytics.Param
import org.koin.compose.koinInject

/**
 * Tracks a view of the screen [screenName] once per name while it stays in the composition: a
 * "screen_view" event with the screen name first, then the given parameters.
 */
@Composable
fun ScreenNavigation(screenName: String, parameters: List<Param>?) {
    val tracker = koinInject<AnalyticsTracker>()
    LaunchedEffect(screenName) {
        tracker.logScreenView(screenName, parameters = parameters)
    }
}
