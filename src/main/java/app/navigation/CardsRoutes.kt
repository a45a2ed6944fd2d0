package app.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.chat.support.ServicesScreen
import app.chat.support.showMyCardScreen
import app.chat4.CatalogueScreen
import app.scaffold.MainScaffoldScope
import io.uad.template.presentation.screens.catalogs.CatalogsScreenArgs
import io.uad.template.presentation.screens.mycard.MyCardScreenScreenArgs
import io.uad.template.presentation.screens.services.ServicesScreenArgs

/**
 * The purchasing card: the signed-in user's card with its barcode. The screen may raise the
 * window's brightness; leaving it gives the system brightness back (showMyCardScreen).
 */
@Composable
fun MyCardContent(deps: MainScaffoldScope, host: NavHostController, args: MyCardScreenScreenArgs) {
    deps.showMyCardScreen(host, Modifier.padding(deps.paddingValues))
}

/** The Services menu: each entry opens its screen, tab or web page; locked without a target. */
@Composable
fun ServicesContent(deps: MainScaffoldScope, host: NavHostController, args: ServicesScreenArgs) {
    deps.ServicesScreen(host, Modifier.padding(deps.paddingValues))
}

/** The catalogues: the carousel of the catalogue books; a tap opens the catalogue's page. */
@Composable
fun CatalogsContent(deps: MainScaffoldScope, host: NavHostController, args: CatalogsScreenArgs) {
    deps.CatalogueScreen(host, Modifier.padding(deps.paddingValues))
}
