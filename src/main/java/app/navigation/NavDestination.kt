/*
 * Maps a fixed integer route index to a screen-argument class and renders shared content with
 * arguments resolved for that class. The navigation graph's caller passes four untyped parameters
 * to invoke. invoke picks the argument class by routeIndex, then showScreen casts the parameters,
 * asks ArgsResolver for the arguments and calls content. Each instance holds one content lambda
 * and one index, both fixed at construction.
 */
package app.navigation

import animation.transition.ScopeContext
import app.chat.support.ArgsResolver
import backstack.BackStackEntry
import app.compose.lambda.ScreenContent
import graph.ComposableDestination
import io.uad.template.presentation.screens.addresses.AddressesScreenArgs
import io.uad.template.presentation.screens.ask.AskScreenArgs
import io.uad.template.presentation.screens.catalogs.CatalogsScreenArgs
import io.uad.template.presentation.screens.error.MaintenanceScreenArgs
import io.uad.template.presentation.screens.error.NoDataScreenArgs
import io.uad.template.presentation.screens.facq.FacqScreenArgs
import io.uad.template.presentation.screens.home.HomeScreenArg
import io.uad.template.presentation.screens.locale.ChooseLocaleScreenArgs
import io.uad.template.presentation.screens.main.ChannelInfoScreenArgs
import io.uad.template.presentation.screens.main.ChannelsScreenArgs
import io.uad.template.presentation.screens.mycard.MyCardScreenScreenArgs
import io.uad.template.presentation.screens.scan.ScanProductScreenArgs
import io.uad.template.presentation.screens.search.SearchScreenArgs
import io.uad.template.presentation.screens.services.ServicesScreenArgs
import io.uad.template.presentation.screens.settings.SettingsScreenArgs
import io.uad.template.presentation.screens.signin.SignInScreenArgs
import io.uad.template.presentation.screens.webview.WebviewScreenArgs
import io.uad.template.presentation.screens.webview.WebviewScreenEcommerceArgs
import io.uad.template.presentation.screens.webview.WebviewScreenPaymentArgs
import runtime.Composer
import kotlin.reflect.KClass

/**
 * Indexes 0 to 27 select a specific argument class, and any other value, negative ones included,
 * falls back to MaintenanceScreenArgs.
 */
class NavDestination(val content: ScreenContent, val routeIndex: Int) : ComposableDestination {
    /**
     * The parameters must be, in order, a ScopeContext, a BackStackEntry, a Composer and a Number;
     * showScreen enforces this with casts.
     */
    override fun invoke(
        p1: Any,
        p2: Any,
        p3: Any,
        p4: Any
    ): Any {
        // Several indexes share one argument class: for example, 3, 14, 19 and 26 all resolve
        // WebviewScreenArgs, so the class alone does not identify the index.
        return when (routeIndex) {
            0 -> showScreen(p1, p2, p3, p4, NoDataScreenArgs::class)
            1 -> showScreen(p1, p2, p3, p4, MaintenanceScreenArgs::class)
            2 -> showScreen(p1, p2, p3, p4, SignInScreenArgs::class)
            3 -> showScreen(p1, p2, p3, p4, WebviewScreenArgs::class)
            4 -> showScreen(p1, p2, p3, p4, WebviewScreenEcommerceArgs::class)
            5 -> showScreen(p1, p2, p3, p4, WebviewScreenPaymentArgs::class)
            6 -> showScreen(p1, p2, p3, p4, MyCardScreenScreenArgs::class)
            7 -> showScreen(p1, p2, p3, p4, AddressesScreenArgs::class)
            8 -> showScreen(p1, p2, p3, p4, AskScreenArgs::class)
            9 -> showScreen(p1, p2, p3, p4, ChannelsScreenArgs::class)
            10 -> showScreen(p1, p2, p3, p4, ChannelInfoScreenArgs::class)
            11 -> showScreen(p1, p2, p3, p4, CatalogsScreenArgs::class)
            12 -> showScreen(p1, p2, p3, p4, FacqScreenArgs::class)
            13 -> showScreen(p1, p2, p3, p4, HomeScreenArg::class)
            14 -> showScreen(p1, p2, p3, p4, WebviewScreenArgs::class)
            15 -> showScreen(p1, p2, p3, p4, SearchScreenArgs::class)
            16 -> showScreen(p1, p2, p3, p4, ScanProductScreenArgs::class)
            17 -> showScreen(p1, p2, p3, p4, ServicesScreenArgs::class)
            18 -> showScreen(p1, p2, p3, p4, SettingsScreenArgs::class)
            19 -> showScreen(p1, p2, p3, p4, WebviewScreenArgs::class)
            20 -> showScreen(p1, p2, p3, p4, MyCardScreenScreenArgs::class)
            21 -> showScreen(p1, p2, p3, p4, AddressesScreenArgs::class)
            22 -> showScreen(p1, p2, p3, p4, FacqScreenArgs::class)
            23 -> showScreen(p1, p2, p3, p4, CatalogsScreenArgs::class)
            24 -> showScreen(p1, p2, p3, p4, ChooseLocaleScreenArgs::class)
            25 -> showScreen(p1, p2, p3, p4, SignInScreenArgs::class)
            26 -> showScreen(p1, p2, p3, p4, WebviewScreenArgs::class)
            27 -> showScreen(p1, p2, p3, p4, NoDataScreenArgs::class)
            else -> showScreen(p1, p2, p3, p4, MaintenanceScreenArgs::class)
        }
    }

    // Resolves the screen arguments of the given type from the back stack entry and renders the content with them.
    private fun showScreen(p1: Any, p2: Any, p3: Any, p4: Any, argsClass: KClass<*>): Any {
        // Each of these casts throws ClassCastException on a mismatched type, so callers must keep
        // the scope, entry, composer, flags order.
        val scope = p1 as ScopeContext
        val entry = p2 as BackStackEntry
        val composer = p3 as Composer
        // Any Number is accepted, and toInt truncates a fractional value, so 5.9 becomes 5.
        val changed = (p4 as Number).toInt()
        val args = ArgsResolver.resolve(entry, argsClass)
        // Masking with 0xe keeps only bits 1 to 3 of the flags, so 0x1F becomes 0x0E; bit 0 and
        // all higher bits are not forwarded to content.
        content.invoke(scope, args, composer, changed and 0xe)
        // Whatever content returns is discarded, and Unit is returned to satisfy the Any return
        // type.
        return Unit
    }
}
