package app.navigation



/** The purchasing card: the signed-in user's card with its barcode. */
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
