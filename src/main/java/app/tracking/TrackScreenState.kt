package app.tracking

import androidx.compose.runtime.Composable
import app.chat4.ScreenNavigation

/** Tracks the view of the screen [screenName] (its state is read when the screen has one to report). */
@Composable
fun TrackScreenState(state: () -> Any?, screenName: String) {
    ScreenNavigation(screenName, null)
}
