/*
 * Renders one navigation destination's screen through a single Function4 that a navigation host
 * can call with an animated-content scope, the route's argument object, the Compose composer and
 * its changed flags. The kind fixed at construction picks the branch. That branch casts the
 * arguments to the type its screen expects, then calls the screen composable with the shared
 * scaffold scope and the NavController. Several kinds lead to the same screen, and any kind
 * outside 0 to 22 renders the sign-in screen.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.chat.support.AddressesScreen
import app.chat.support.SearchScreen
import app.chat.support.ServicesScreen
import app.chat.support.showMyCardScreen
import app.chat4.BackStackRoute
import app.chat4.CatalogueScreen
import app.chat4.FacqScreen
import app.chat4.MaintenanceRoute
import app.chat4.NoDataScreen
import app.chat4.SignInScreen
import app.chat4.WebviewRoute
import app.lambda.ChooseLocaleScreen
import app.scaffold.MainScaffoldScope
import app.scanner.ui.addScannerRoute
import app.settings.SettingsScreen
import io.uad.template.presentation.screens.addresses.AddressesScreenArgs
import io.uad.template.presentation.screens.catalogs.CatalogsScreenArgs
import io.uad.template.presentation.screens.error.MaintenanceScreenArgs
import io.uad.template.presentation.screens.error.NoDataScreenArgs
import io.uad.template.presentation.screens.facq.FacqScreenArgs
import io.uad.template.presentation.screens.locale.ChooseLocaleScreenArgs
import io.uad.template.presentation.screens.mycard.MyCardScreenScreenArgs
import io.uad.template.presentation.screens.scan.ScanProductScreenArgs
import io.uad.template.presentation.screens.search.SearchScreenArgs
import io.uad.template.presentation.screens.services.ServicesScreenArgs
import io.uad.template.presentation.screens.settings.SettingsScreenArgs
import io.uad.template.presentation.screens.signin.SignInScreenArgs
import io.uad.template.presentation.screens.webview.WebviewScreenArgs

/**
 * kind is read on every call and never changes, so one instance always draws the same screen;
 * navigator and navigation are handed unchanged to whichever screen is called.
 */
class ScreenInvoker(private val navigator: MainScaffoldScope, private val navigation: NavController,
private val kind: Int): Function4<Any?, Any?, Any?, Any?, Any> {
    /**
     * Every parameter is typed Any? to fit Function4, and each is cast to its real type first, so
     * a wrong scope, composer or changed value throws ClassCastException before any screen is
     * drawn.
     */
    override fun invoke(scopeContext: Any?, args: Any?, composer: Any?, changed: Any?): Any {
        val s = scopeContext as AnimatedContentScope
        val a = args as Any
        val c = composer as Composer
        // Only the branches that pass their args on to the screen use changedBits; every other
        // branch passes 0 as the screen's flags.
        val changedBits = changed as Int
        when (kind) {
            0 -> {
                // Each branch requires args to be its own argument type; a route that supplies a
                // different type throws ClassCastException at this cast.
                val a0 = a as MyCardScreenScreenArgs
                val c0 = c as Composer
                showMyCardScreen(navigator, navigation, null, c0, 0) }

            1 -> {
                val a0 = a as NoDataScreenArgs
                val c0 = c as Composer
                NoDataScreen(navigator, navigation, c0, 0) }

            2 -> {
                val a0 = a as MaintenanceScreenArgs
                val c0 = c as Composer
                MaintenanceRoute(navigator, navigation, c0, 0) }

            3 -> {
                val a0 = a as SignInScreenArgs
                val c0 = c as Composer
                // shl 3 and 0x380 moves bits 4 to 6 of changedBits, which carry the flags of this
                // function's args parameter, to bits 7 to 9, the slot of the screen's third
                // parameter a0; for example, changed 0x30 becomes 0x180, and all other bits are
                // dropped.
                SignInScreen(navigator, navigation, a0, null, c0, changedBits shl 3 and 0x380) }

            4 -> {
                val a0 = a as WebviewScreenArgs
                val c0 = c as Composer
                // Kinds 4, 9, 14 and 19 make this same call, so here they differ only in the
                // WebviewScreenArgs they receive.
                WebviewRoute(navigator, navigation, a0, null, c0, changedBits shl 3 and 0x380) }

            5 -> {
                val a0 = a as AddressesScreenArgs
                val c0 = c as Composer
                AddressesScreen(navigator, navigation, a0, null, c0, changedBits shl 3 and 0x380) }

            6 -> {
                val a0 = a as CatalogsScreenArgs
                val c0 = c as Composer
                CatalogueScreen(navigator, navigation, null, null, c0, 0) }

            7 -> {
                // Kind 7 is the only branch whose argument is a NavBackStackEntry rather than a
                // screen-args type.
                val a0 = a as NavBackStackEntry
                val c0 = c as Composer
                BackStackRoute(navigator, navigation, c0, 0) }

            8 -> {
                val a0 = a as FacqScreenArgs
                val c0 = c as Composer
                FacqScreen(navigator, navigation, a0, null, c0, changedBits shl 3 and 0x380) }

            9 -> {
                val a0 = a as WebviewScreenArgs
                val c0 = c as Composer
                WebviewRoute(navigator, navigation, a0, null, c0, changedBits shl 3 and 0x380) }

            10 -> {
                val a0 = a as SearchScreenArgs
                val c0 = c as Composer
                SearchScreen(navigator, navigation, null, c0, 0) }

            11 -> {
                val a0 = a as ScanProductScreenArgs
                val c0 = c as Composer
                // Kind 11 calls addScannerRoute inside composition with the composer, just as the
                // other branches call their screens.
                addScannerRoute(navigator, navigation, c0, 0) }

            12 -> {
                val a0 = a as ServicesScreenArgs
                val c0 = c as Composer
                ServicesScreen(navigator, navigation, null, c0, 0) }

            13 -> {
                val a0 = a as SettingsScreenArgs
                val c0 = c as Composer
                SettingsScreen(navigator, navigation, null, null, null, c0, 0) }

            14 -> {
                val a0 = a as WebviewScreenArgs
                val c0 = c as Composer
                WebviewRoute(navigator, navigation, a0, null, c0, changedBits shl 3 and 0x380) }

            // Kinds 15 to 21 call the same composables as kinds 0, 5, 8, 6, 4, 1 and 2 in that
            // order, with the same argument types and flags.
            15 -> {
                val a0 = a as MyCardScreenScreenArgs
                val c0 = c as Composer
                showMyCardScreen(navigator, navigation, null, c0, 0) }

            16 -> {
                val a0 = a as AddressesScreenArgs
                val c0 = c as Composer
                AddressesScreen(navigator, navigation, a0, null, c0, changedBits shl 3 and 0x380) }

            17 -> {
                val a0 = a as FacqScreenArgs
                val c0 = c as Composer
                FacqScreen(navigator, navigation, a0, null, c0, changedBits shl 3 and 0x380) }

            18 -> {
                val a0 = a as CatalogsScreenArgs
                val c0 = c as Composer
                CatalogueScreen(navigator, navigation, null, null, c0, 0) }

            19 -> {
                val a0 = a as WebviewScreenArgs
                val c0 = c as Composer
                WebviewRoute(navigator, navigation, a0, null, c0, changedBits shl 3 and 0x380) }

            20 -> {
                val a0 = a as NoDataScreenArgs
                val c0 = c as Composer
                NoDataScreen(navigator, navigation, c0, 0) }

            21 -> {
                val a0 = a as MaintenanceScreenArgs
                val c0 = c as Composer
                MaintenanceRoute(navigator, navigation, c0, 0) }

            22 -> {
                val a0 = a as ChooseLocaleScreenArgs
                val c0 = c as Composer
                ChooseLocaleScreen(navigator, navigation, null, c0, 0) }

            else -> {
                // Any kind not matched above, including negative values and values above 22, falls
                // back to the sign-in call of kind 3 and so needs SignInScreenArgs.
                val a0 = a as SignInScreenArgs
                val c0 = c as Composer
                SignInScreen(navigator, navigation, a0, null, c0, changedBits shl 3 and 0x380) }
        }
        // Unit is returned as Any because Function4 here declares an Any result; nothing the
        // screen call yields is passed back.
        return Unit
    }
}
