package app.dispatch5

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import screen.ScreenScope

/**
 * The home screen, kept clear of the scaffold's bars by [paddingValues]; null when the caller lays it
 * out already clear of them.
 */
@Composable
fun HomeScreen(navController: NavController, paddingValues: PaddingValues?) {
    ScreenScope(paddingValues ?: PaddingValues()).HomeNavGraph(navController)
}
