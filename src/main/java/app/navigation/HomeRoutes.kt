package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.dispatch5.HomeScreen
import app.scaffold.MainScaffoldScope

/**
 * Content of the home destination: the home screen inside the main scaffold's padding. [graph] is the
 * builder the destination was registered on; the screen needs nothing more from it.
 */
@Composable
fun HomeContent(deps: MainScaffoldScope, host: NavHostController, graph: NavGraphBuilder) {
    HomeScreen(host, deps.paddingValues)
}
