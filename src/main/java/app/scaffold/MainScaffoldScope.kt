/*
 * Gives screens inside the main scaffold a receiver that holds the shared scaffold state, the
 * content padding and the top navigation controller.
 */
package app.scaffold

import androidx.navigation.NavHostController
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import screen.ScreenScope

class MainScaffoldScope(
    val mainScaffoldState: MainScaffoldState,
    override val paddingValues: PaddingValues,
    val topNavController: NavHostController
) : ScreenScope {
    suspend fun showSnackbar(message: String): SnackbarResult {
        // Dismiss any existing Snackbar
        mainScaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
        // Suspends until the short snackbar times out or is dismissed, so the caller resumes only
        // after it has gone.
        return mainScaffoldState.snackbarHostState.showSnackbar(
            message = message,
            duration = SnackbarDuration.Short
        )
    }
}
