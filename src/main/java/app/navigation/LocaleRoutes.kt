package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.chat.support.OnboardingRoute
import app.chat4.SignInScreen
import app.lambda.chooseLocaleScreen
import app.scaffold.MainScaffoldScope
import io.uad.template.presentation.screens.locale.ChooseLocaleScreenArgs
import io.uad.template.presentation.screens.signin.SignInScreenArgs

/** The language choice: fr-BE or nl-BE, then the app goes on in the chosen language. */
@Composable
fun ChooseLocaleContent(deps: MainScaffoldScope, host: NavHostController, args: ChooseLocaleScreenArgs) {
    deps.chooseLocaleScreen(host)
}

/**
 * The sign-in screen. NavGraphRoutes hands no route argument on, so the arguments (finish to
 * home, disconnect) are read from the back stack entry this destination is drawn for (the
 * composition's view model store owner), not from whichever entry is current.
 */
@Composable
fun SignInContent(deps: MainScaffoldScope, host: NavHostController) {
    val entry = LocalViewModelStoreOwner.current as? NavBackStackEntry
    val args = remember(entry) { entry?.toRoute<SignInScreenArgs>() ?: SignInScreenArgs() }
    deps.SignInScreen(host, args, null)
}

/** The onboarding pages over the home screen; leaving them goes back to it. */
@Composable
fun OnboardingContent(deps: MainScaffoldScope, host: NavHostController) {
    deps.OnboardingRoute(host)
}
