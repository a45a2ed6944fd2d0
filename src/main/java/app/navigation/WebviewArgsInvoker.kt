/*
 * Renders a web view screen whose path is computed at call time instead of being read from the
 * route arguments. Kind 0 asks the view model's path factory for the ecommerce path, and any other
 * kind asks it for the payment path. Both requests use the current device and the signed-in user's
 * id. The resulting path is wrapped in WebviewScreenArgs and passed to WebviewRoute.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.chat4.WebviewRoute
import app.device.currentDevice
import app.scaffold.MainScaffoldScope
import app.util.suffixIf
import io.uad.template.presentation.screens.webview.WebviewScreenArgs
import io.uad.template.presentation.screens.webview.WebviewScreenEcommerceArgs
import io.uad.template.presentation.screens.webview.WebviewScreenPaymentArgs

class WebviewArgsInvoker(private val navigator: MainScaffoldScope, private val navigation: NavController,
private val viewModel: WebviewViewModel, private val ecommerceEnabled: State<Boolean>,
private val kind: Int): Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(scopeContext: Any?, args: Any?, composer: Any?, changed: Any?): Any {
        val s = scopeContext as AnimatedContentScope
        val a = args as Any
        val c = composer as Composer
        when (kind) {
            0 -> {
                // The incoming argument only has to be WebviewScreenEcommerceArgs. A null user id
                // becomes an empty string here, so the path is still built.
                val webviewScreenArgs = a as WebviewScreenEcommerceArgs
                val c0 = c as Composer
                WebviewRoute(navigator, navigation, WebviewScreenArgs(
                    viewModel.webviewPathFactory.ecommerce(
                        device = currentDevice(),
                        userId = viewModel.authManager.currentUser.userId.value ?: ""
                    ),
                    suffixIf("_ecommerce", ecommerceEnabled.value), true, true
            ), null, c0, 0) }

            else -> {
                // Every kind other than 0 takes this payment branch and requires
                // WebviewScreenPaymentArgs; otherwise the cast throws ClassCastException.
                val webviewScreenArgs = a as WebviewScreenPaymentArgs
                val c0 = c as Composer
                WebviewRoute(navigator, navigation, WebviewScreenArgs(
                    viewModel.webviewPathFactory.pathPayment(
                    device = currentDevice(),
                    userId = viewModel.authManager.currentUser.userId.value ?: ""
                ),
                    suffixIf("_ecommerce", ecommerceEnabled.value), true, true
                ), null, c0, 0) }
        }
        return Unit
    }
}
