package navigation

import androidx.navigation.NavController
import io.uad.template.presentation.screens.signin.SignInScreenArgs

/** Opens the sign-in screen; once signed in, the user comes back to the screen that opened it. */
fun NavController.navigateToLogin() {
    navigate(SignInScreenArgs(finishToHome = false, disconnect = false))
}
