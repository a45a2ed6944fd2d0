package navigation

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavController
import app.scaffold.MainScaffoldScope
import app.services.ServicesEntry

/**
 * Opens the destination of a menu entry: a tab's route (NamedNavArgs) switches the scaffold to that
 * tab, any other route (a screen or a web page's args) is pushed on [NavController]. An entry
 * without a destination opens nothing.
 */
class ScreenLauncher {
    fun launch(scope: MainScaffoldScope, navController: NavController, entry: ServicesEntry) {
        when (val route = entry.redirection) {
            null -> Unit
            is NamedNavArgs -> scope.mainScaffoldState.changeTab.changeTab(checkNotNull(route::class.qualifiedName))
            else -> navController.navigate(route)
        }
    }
}

/** The launcher the screens open their entries with. */
val LocalScreenLauncher = staticCompositionLocalOf { ScreenLauncher() }
