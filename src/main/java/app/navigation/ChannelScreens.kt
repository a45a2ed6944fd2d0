/*
 * Builds the chat screens. ChannelScreen lays a channel list and a message pane out with a
 * list-detail scaffold, opening the channel named by its argument and any channel the user clicks.
 * One composable state holds the selected channel; the back handler, the list pane and the detail
 * pane all read or clear it. ChannelPlaceholder hosts the messages screen under a per-channel
 * view-model store. BottomNavigationBar wraps the main nav host in a navigation suite whose bar
 * follows the scaffold state, and ResponsiveErrorScreen picks which scaffold observer runs for the
 * current route.
 */
package app.navigation

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffold
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffold
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.scaffold.MainScaffoldScope
import app.scaffold.ScaffoldUtils
import app.ui.components2.isTabletScreen
import channels.ChannelListContent
import events.ChannelEventHandlerFactory
import io.getstream.chat.android.compose.state.channels.list.SearchQuery
import io.getstream.chat.android.compose.ui.messages.MessagesScreen
import io.getstream.chat.android.compose.viewmodel.channels.ChannelListViewModel
import io.getstream.chat.android.compose.viewmodel.channels.ChannelListViewModelFactory
import io.getstream.chat.android.compose.viewmodel.messages.MessagesViewModelFactory
import io.getstream.chat.android.models.Channel
import io.uad.template.presentation.screens.error.MaintenanceScreenArgs
import io.uad.template.presentation.screens.error.NoDataScreenArgs
import kotlinx.coroutines.launch
import messaging.ChannelEditor
import messaging.ChannelRepository
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin

@Composable
fun ChannelScreen(navController: NavHostController, channelId: String) {
    val scope = rememberCoroutineScope()
    val navigator = rememberListDetailPaneScaffoldNavigator<Any>()
    // Back clicks from the detail pane read this state. It re-evaluates whenever the navigator's
    // scaffold history changes. BackHandler asks the navigator directly instead.
    val canNavigateBack = remember { derivedStateOf { navigator.canNavigateBack() } }
    var selectedChannel by remember { mutableStateOf<Channel?>(null) }

    // Enabled unconditionally, so this screen always intercepts system back. With pane history it
    // steps the scaffold back and drops the selection. Without history it pops the outer nav
    // controller and leaves the screen.
    BackHandler(enabled = true) {
        if (navigator.canNavigateBack()) {
            scope.launch { navigator.navigateBack() }
            // Cleared at once, while navigateBack runs in a coroutine. The detail pane then
            // renders nothing through the let below.
            selectedChannel = null
        } else {
            navController.popBackStack()
        }
    }

    val channelRepository = getKoin().get<ChannelRepository>()
    // viewModel() scopes the list view model to the current store owner. The factory is used only
    // when no instance exists yet, so recomposition keeps the same list and its search query.
    val viewModel = viewModel<ChannelListViewModel>(
        factory = ChannelListViewModelFactory(chatEventHandlerFactory = ChannelEventHandlerFactory())
    )

    // Opens the channel passed in from navigation
    LaunchedEffect(channelId) {
        // Keyed on channelId, so it runs on first composition and again whenever the argument
        // changes. The lookup result becomes the selection before the detail pane is requested.
        selectedChannel = channelRepository.getChannel(channelId)
        // Launched in the composable's scope rather than the effect's, so a later change of
        // channelId cancels the effect but not this navigation.
        scope.launch { navigator.navigateTo(ListDetailPaneScaffoldRole.Detail) }
    }

    val messagingRepository = getKoin().get<ChannelRepository>()

    // ChannelEditor receives a search callback, a rename callback and the current selection. The
    // search callback wraps the raw text in SearchQuery.Channels so the list view model filters
    // channels.
    ChannelEditor(
        { query: String -> viewModel.setSearchQuery(SearchQuery.Channels(query)) },
        { channel: Channel, name: String -> messagingRepository.renameChannel(channel, name) },
        selectedChannel
    ) {
        // Directive and value come from the navigator. On a narrow window navigateTo(Detail)
        // replaces the list pane, while a wide window can show both panes side by side.
        ListDetailPaneScaffold(
            directive = navigator.scaffoldDirective,
            value = navigator.scaffoldValue,
            listPane = {
                AnimatedPane {
                    // A click sets the selection first and then asks for the detail pane. A long
                    // click toggles the channel's pinned state through the repository.
                    ChannelOptions(
                        channel = selectedChannel,
                        onChannelLongClick = { channel -> messagingRepository.togglePinned(channel) },
                        viewModel = viewModel,
                        onChannelClick = { channel ->
                            selectedChannel = channel
                            scope.launch { navigator.navigateTo(ListDetailPaneScaffoldRole.Detail) }
                        },
                        onBackClick = { navController.popBackStack() }
                    )
                }
            },
            detailPane = {
                AnimatedPane {
                    // The detail pane stays empty while nothing is selected, for example after
                    // back clears the selection.
                    selectedChannel?.let { channel ->
                        ChannelPlaceholder(
                            channelId = channel.cid,
                            onBackClick = {
                                if (canNavigateBack.value) {
                                    scope.launch { navigator.navigateBack() }
                                } else {
                                    navController.popBackStack()
                                }
                            }
                        )
                    }
                }
            }
        )
    }
}

@Composable
fun ChannelOptions(
    channel: Channel?,
    onChannelLongClick: (Channel) -> Unit,
    viewModel: ChannelListViewModel,
    onChannelClick: (Channel) -> Unit,
    onBackClick: () -> Unit
) {
    val showSearch = remember { mutableStateOf(false) }

    LaunchedEffect(showSearch.value) {
        showSearch.value = false
    }

    Box(modifier = Modifier.fillMaxSize()) {
        ChannelListContent(
            viewModel,
            { selected: Channel -> onChannelClick(selected) },
            onChannelLongClick
        )
    }
}

@Composable
fun BottomNavigationBar(modifier: Modifier = Modifier) {
    val viewModel = koinViewModel<NavigationViewModel>()
    // This controller is created and owned here. The same instance goes to the scaffold state, the
    // navigation items and MainNavHost.
    val navController = rememberNavController()
    // Starts from an empty list, so the suite shows no items until the flow first emits.
    val navigationItems by viewModel.navigationItems.collectAsState(emptyList())

    // The scaffold state navigates by plain route strings through this callback.
    val scaffoldState = ScaffoldUtils.rememberMainScaffoldState(navController) { route: String ->
        navController.navigate(route)
    }

    // NavigationSuiteType.None hides the navigation suite entirely while the content stays on
    // screen.
    val layoutType = when (scaffoldState.isNavigationBarVisible.value) {
        true -> NavigationSuiteType.NavigationBar
        false -> NavigationSuiteType.None
    }

    val itemColors = NavigationSuiteDefaults.itemColors(
        navigationBarItemColors = NavigationBarItemDefaults.colors(
            selectedIconColor = MaterialTheme.colorScheme.primary,
            selectedTextColor = MaterialTheme.colorScheme.primary,
            indicatorColor = Color.i,
            unselectedIconColor = Color.j_2,
            unselectedTextColor = Color.j_2,
            disabledIconColor = Color.j_2,
            disabledTextColor = Color.j_2
        )
    )

    val backStackEntry by navController.currentBackStackEntryAsState()
    // MainNavHost receives this wrapper, and item selection reads it too. It updates whenever the
    // nav controller's current entry changes.
    val currentEntry = remember { derivedStateOf { backStackEntry } }

    // An item is selected only when its route string equals the current destination's route
    // exactly. A null entry or destination selects nothing.
    NavigationSuiteScaffold(
        navigationSuiteItems = {
            navigationItems.forEach { navigationItem ->
                item(
                    selected = currentEntry.value?.destination?.route == navigationItem.route,
                    onClick = { navController.navigate(navigationItem.route) },
                    icon = { Icon(navigationItem.icon, contentDescription = null) },
                    colors = itemColors
                )
            }
        },
        layoutType = layoutType,
        containerColor = MaterialTheme.colorScheme.F
    ) {
        MainNavHost(navController, viewModel, scaffoldState, currentEntry)
    }
}

@Composable
fun ChannelPlaceholder(
    channelId: String,
    onBackClick: () -> Unit
) {
    val context = LocalContext.current

    LaunchedEffect(channelId) {
    }

    // A fresh store per channel so its view models are not shared between channels
    val viewModelStoreOwner = remember(channelId) { ChannelViewModelStoreOwner() }
    // The factory is rebuilt only when channelId changes, so the messages view model targets the
    // channel now shown.
    val viewModelFactory = remember(channelId) {
        MessagesViewModelFactory(context = context, channelId = channelId)
    }

    // Inside this provider, view models that MessagesScreen requests resolve from the per-channel
    // store instead of the caller's store.
    CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
        MessagesScreen(viewModelFactory = viewModelFactory, onBackPressed = onBackClick)
    }
}

/**
 * Picks the scaffold content for the current destination: error destinations get their own,
 * other destinations only in portrait or on tablets.
 */
@Composable
fun ResponsiveErrorScreen(
    scaffoldScope: MainScaffoldScope,
    saveable: State<NavBackStackEntry?>
) {
    // True only when the destination's route string equals the qualified class name of
    // NoDataScreenArgs or MaintenanceScreenArgs. A null entry gives false.
    val isNoDataScreen =
        saveable.value?.destination?.route == NoDataScreenArgs::class.qualifiedName ||
                saveable.value?.destination?.route == MaintenanceScreenArgs::class.qualifiedName

    if (isNoDataScreen) {
        ScaffoldUtils.observeTabChanges(scaffoldScope)
    } else {
        // Any portrait orientation counts here, whatever the screen size. For example, a phone
        // held in landscape, with isTabletScreen false, ends up running neither observer.
        val isTablet = LocalConfiguration.current.orientation ==
                Configuration.ORIENTATION_PORTRAIT ||
                isTabletScreen()

        if (isTablet) {
            ScaffoldUtils.observeNavigation(scaffoldScope)
        }
    }
}
