package app.chat4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.analytics.Param

/** Tracks the view of the screen [route] (ScreenNavigation); [onDispose] runs when it leaves. */
@Composable
fun ConnectionStateItem(onDispose: () -> Unit, route: String, arguments: List<Param>?) {
    ScreenNavigation(route, arguments)
    DisposableEffect(route) {
        onDispose { onDispose() }
    }
}

/** Hosts a screen's content for the destination [arguments], with its view model. */
@Composable
fun ScreenHost(viewModel: ViewModel, navController: NavController, arguments: Any, content: @Composable () -> Unit) {
    content()
}
