/*
 * Builds the app's shell and its navigation graph around one scaffold state.
 * rememberMainScaffoldState holds the tab switcher, the bar's visibility and the snackbar host; a
 * bar item's click hands the tab route's qualified class name to that switcher. renderMainScaffold
 * receives the inner scaffold's padding and runs the NavHost builder in its scope, which every
 * destination's content then gets as its MainScaffoldScope. NavGraphRoutes fills seven tab graphs
 * (indexes 0 to 6) and, with index 7, the top level; the Ask tab's four destinations are
 * registered here directly.
 */
package app.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffold
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navigation
import app.scaffold.ChangeTab
import app.scaffold.renderMainScaffold
import app.scaffold.rememberMainScaffoldState
import io.uad.template.presentation.screens.addresses.AddressesScreenArgs
import io.uad.template.presentation.screens.catalogs.CatalogsScreenArgs
import io.uad.template.presentation.screens.deliveries.DeliveriesScreenArgs
import io.uad.template.presentation.screens.facq.FacqScreenArgs
import io.uad.template.presentation.screens.home.HomeScreenArg
import io.uad.template.presentation.screens.main.AddressesTabArgs
import io.uad.template.presentation.screens.main.AskTabArgs
import io.uad.template.presentation.screens.main.ChannelsScreenArgs
import io.uad.template.presentation.screens.main.ChannelInfoScreenArgs
import io.uad.template.presentation.screens.main.PinnedMessageScreenArgs
import io.uad.template.presentation.screens.ask.AskScreenArgs
import io.uad.template.presentation.screens.main.CatalogTabArgs
import io.uad.template.presentation.screens.main.DeliveriesTabArgs
import io.uad.template.presentation.screens.main.FacqTabArgs
import io.uad.template.presentation.screens.main.HomeTabArgs
import io.uad.template.presentation.screens.locale.ChooseLocaleScreenArgs
import app.session.SignedRequestSigner
import app.settings3.AppSettings2
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import org.koin.compose.koinInject
import io.uad.template.presentation.screens.main.SearchTabArgs
import io.uad.template.presentation.screens.main.ServicesTabArgs
import io.uad.template.presentation.screens.search.SearchScreenArgs
import io.uad.template.presentation.screens.services.ServicesScreenArgs

/**
 * The app's main shell: the bottom bar with the tabs, the scaffold with its snackbar host, and
 * the navigation graph. Each tab is a nested graph whose destinations NavGraphRoutes registers
 * (tab index 0 to 6); the screens outside the tabs (language, sign in, web page, error screens)
 * are registered at the top level. The app starts on the language choice until a language was
 * chosen, then on the home tab; the tab set is the signed-in user's or the visitor's.
 */
@Composable
fun Navigation(
    navController: NavHostController,
    isConnected: Boolean = koinInject<SignedRequestSigner>().connectedUidFlow.collectAsState().value != null,
) {
    val settings = koinInject<AppSettings2>()
    // Read once and remembered: the start destination stays fixed for this composition, so the
    // language screen leaves by navigating to the home tab, not by a change of this value.
    val localeChosen = remember { settings.localeIsChosed.value }
    // A tab switch keeps one copy of each tab: the back stack is popped to the start tab with the
    // left tab's state saved, and the chosen tab's saved state is restored.
    val scaffoldState = rememberMainScaffoldState(navController, ChangeTab { route ->
        navController.navigate(route) {
            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
            // launchSingleTop keeps a second tap on the current tab from stacking a copy of it.
            launchSingleTop = true
            restoreState = true
        }
    })
    // Observed as state so the bar's selection is recomputed after each navigation.
    val backStackEntry by navController.currentBackStackEntryAsState()
    // The item set is chosen by isConnected, which by default is true while the signer holds a
    // connected uid.
    val items = navigationItems(isConnected)

    NavigationSuiteScaffold(
        navigationSuiteItems = {
            items.forEach { navigationItem ->
                // A tab is selected while the current destination lies inside its nested graph.
                val selected = backStackEntry?.destination?.hierarchy
                    ?.any { it.hasRoute(navigationItem.route::class) } == true
                // The route class's qualified name is required: a local or anonymous route class
                // has none, and checkNotNull would throw on click.
                item(
                    selected = selected,
                    onClick = {
                        scaffoldState.changeTab.changeTab(
                            checkNotNull(navigationItem.route::class.qualifiedName),
                        )
                    },
                    icon = { Icon(painterResource(navigationItem.icon), contentDescription = null) },
                    label = { Text(stringResource(navigationItem.name)) },
                )
            }
        },
        // The bar disappears while the scaffold state hides it (landscape phones, error screens).
        layoutType = if (scaffoldState.showNavigationBar.value) {
            NavigationSuiteType.NavigationBar
        } else {
            // None drops the bar altogether, so the content gets the whole window.
            NavigationSuiteType.None
        },
    ) {
        // This inner scaffold's padding goes to renderMainScaffold, and destinations read it as
        // deps.paddingValues.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            snackbarHost = { SnackbarHost(scaffoldState.snackbarHostState) },
        ) { paddingValues ->
            renderMainScaffold(scaffoldState, paddingValues, navController) {
                // Captured here because inside the NavHost builder this is the NavGraphBuilder,
                // not the scaffold scope the contents need.
                val scope = this
                // Example: with a stored choice the graph opens on HomeTabArgs; on a first launch
                // it opens on ChooseLocaleScreenArgs.
                NavHost(navController = navController, startDestination = if (localeChosen) HomeTabArgs else ChooseLocaleScreenArgs) {
                    navigation<AddressesTabArgs>(startDestination = AddressesScreenArgs()) {
                        // Registers tab 0's destinations on this nested graph's builder.
                        NavGraphRoutes(scope, navController, 0).invoke(this)
                    }
                    // The Ask tab's destinations are registered here, each content getting its
                    // decoded route arguments.
                    navigation<AskTabArgs>(startDestination = AskScreenArgs) {
                        composableWithArg<AskScreenArgs> { AskContent(scope, navController, it) }
                        composableWithArg<ChannelsScreenArgs>(listOf(NavDeepLink("sampleapp://chat/{channelId}"))) { ChannelContent(scope, navController, it) }
                        composableWithArg<ChannelInfoScreenArgs> { ChannelInfoContent(scope, navController, it) }
                        composableWithArg<PinnedMessageScreenArgs> { PinnedMessagesContent(scope, navController, it) }
                    }
                    navigation<CatalogTabArgs>(startDestination = CatalogsScreenArgs) {
                        NavGraphRoutes(scope, navController, 1).invoke(this)
                    }
                    navigation<DeliveriesTabArgs>(startDestination = DeliveriesScreenArgs) {
                        NavGraphRoutes(scope, navController, 2).invoke(this)
                    }
                    navigation<FacqTabArgs>(startDestination = FacqScreenArgs()) {
                        NavGraphRoutes(scope, navController, 3).invoke(this)
                    }
                    // HomeTabArgs is the graph the app starts on once a language is chosen;
                    // HomeScreenArg is its first screen.
                    navigation<HomeTabArgs>(startDestination = HomeScreenArg) {
                        NavGraphRoutes(scope, navController, 4).invoke(this)
                    }
                    navigation<SearchTabArgs>(startDestination = SearchScreenArgs) {
                        NavGraphRoutes(scope, navController, 5).invoke(this)
                    }
                    navigation<ServicesTabArgs>(startDestination = ServicesScreenArgs) {
                        NavGraphRoutes(scope, navController, 6).invoke(this)
                    }
                    // Index 7 registers the destinations that belong to no tab directly on the
                    // top-level graph.
                    NavGraphRoutes(scope, navController, 7).invoke(this)
                }
            }
        }
    }
}
