/*
 * A no-argument function object that does one navigation step on a NavController, chosen by kind.
 * Kinds 6 and 12 pass SignInScreenArgs with 1 and 3, and kind 8 sets back handling from the stack.
 */
package app.signin

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import io.uad.template.presentation.screens.signin.SignInScreenArgs

class SignInAction(
    private val screen: NavController,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            6 -> NavController.b(screen, SignInScreenArgs(1, false))
            8 -> {
                // Back handling stays on only while more than one non-graph destination is stacked.
                val enabled = screen.g && screen.b.f.count { it.destination !is NavGraph } > 1
                screen.f.f(enabled)
            }
            // Only this branch returns a value; every other kind falls through to return Unit.
            9 -> return NavInflater(screen.context, screen.navigatorProvider)
            12 -> NavController.b(screen, SignInScreenArgs(3, false))
            else -> screen.c()
        }
        return Unit
    }
}
