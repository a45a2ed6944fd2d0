package app.dispatch5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import navigation.LocalAppNavigator

/**
 * Opens the link that waited for a signed-in user: at once when the screen is resumed, else as soon
 * as it is (the wait belongs to the screen's lifecycle, so it ends with it).
 */
@Composable
fun PendingLinkHandler(
    link: String,
    lifecycleOwner: LifecycleOwner,
    navController: NavController,
    lifecycleState: Lifecycle.State,
) {
    val navigator = LocalAppNavigator.current
    // Runs once per link, after the composition that handed the link out is applied.
    LaunchedEffect(link) {
        if (lifecycleState.isAtLeast(Lifecycle.State.RESUMED)) {
            navigator.open(navController, link, "home_pending_link", true)
        } else {
            lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.withResumed { navigator.open(navController, link, "home_pending_link", true) }
            }
        }
    }
}
