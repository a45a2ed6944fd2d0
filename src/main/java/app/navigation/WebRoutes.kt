package app.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.chat4.MaintenanceRoute
import app.chat4.ScreenNavigation
import app.chat4.SignInRoute
import app.chat4.WebviewRoute
import app.common.rememberStateHolder
import app.scaffold.MainScaffoldScope
import app.scaffold.renderTopBar
import app.topbar.TopBarConfig
import app.ui.components2.ProgressContainer
import app.ui.components2.rememberWebViewState
import app.ui.components2.showNoConnectionState
import be.facq.pro.R
import app.webview.WebViewPager
import app.webviewscreen.WebviewViewModel
import io.uad.template.presentation.screens.facq.FacqScreenArgs
import io.uad.template.presentation.screens.signin.SignInScreenArgs
import io.uad.template.presentation.screens.webview.WebviewScreenArgs
import org.koin.compose.viewmodel.koinViewModel

/** The generic web page; its args are the route of the back stack entry it is shown in. */
@Composable
fun WebviewContent(deps: MainScaffoldScope) {
    val entry = checkNotNull(LocalViewModelStoreOwner.current) as NavBackStackEntry
    val args = remember(entry) { entry.toRoute<WebviewScreenArgs>() }
    deps.WebviewRoute(deps.topNavController, args)
}

/** The offline / no-data screen: retry goes back to the screen that had nothing to show. */
@Composable
fun NoDataContent(deps: MainScaffoldScope) {
    deps.SignInRoute(deps.topNavController)
}

/** The maintenance screen: close and back leave the app. */
@Composable
fun MaintenanceContent(deps: MainScaffoldScope, host: NavHostController) {
    deps.MaintenanceRoute(host)
}

/** The deliveries of the day: the signed extranet page, sent with the connected-user header. */
@Composable
fun DeliveriesContent(deps: MainScaffoldScope, host: NavHostController) {
    val viewModel: WebviewViewModel = koinViewModel()
    val args = remember { WebviewScreenArgs(viewModel.deliveriesUrl(), shouldBeConnected = true) }
    deps.WebTabPage(host, viewModel, args, viewModel.connectedUserHeaders(), canGoBackWhenNoHistory = false)
}

/** The brand site tab; opened from the services menu, back leaves it once its history is used up. */
@Composable
fun BrandContent(deps: MainScaffoldScope, host: NavHostController, args: FacqScreenArgs) {
    val viewModel: WebviewViewModel = koinViewModel()
    val pageArgs = remember { WebviewScreenArgs(viewModel.brandUrl(), enableLandscapeMode = true) }
    deps.WebTabPage(host, viewModel, pageArgs, emptyMap(), args.canGoBackWhenNoHistory)
}

/**
 * A web page shown as a tab or from a menu: the top bar with the page title (and a back arrow when
 * back may leave the page), then the page. A page that needs a session nobody has opens sign-in
 * once, and otherwise invites the user to log in.
 */
@Composable
private fun MainScaffoldScope.WebTabPage(
    host: NavHostController,
    viewModel: WebviewViewModel,
    args: WebviewScreenArgs,
    headers: Map<String, String>,
    canGoBackWhenNoHistory: Boolean,
) {
    ScreenNavigation(args.url, null)
    val connectedUid = viewModel.storage.collectAsState()
    if (args.shouldBeConnected && connectedUid.value == null) {
        // Sign-in opens once; back from it without a session leaves the invitation to log in.
        val signInOpened = rememberSaveable { mutableStateOf(false) }
        val openSignIn = { host.navigate(SignInScreenArgs(false, false)) }
        LaunchedEffect(Unit) {
            if (!signInOpened.value) {
                signInOpened.value = true
                openSignIn()
            }
        }
        Column(modifier = Modifier.fillMaxSize().padding(bottom = paddingValues.calculateBottomPadding())) {
            renderTopBar(TopBarConfig(null, null))
            showNoConnectionState(
                onClose = openSignIn,
                description = stringResource(R.string.FacqPRO_NEW_GUEST_SIGN_IN_BENEFITS),
                closeButtonLabel = stringResource(R.string.FacqPRO_NEW_COMMON_LOG_IN),
            )
        }
        return
    }
    val holder = rememberStateHolder()
    val pageTitle = remember { mutableStateOf<String?>(null) }
    val interaction = rememberWebViewState(host, args, { pageTitle.value = it as String? }, { viewModel.reload() })
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    val configuration = LocalConfiguration.current
    val onBack: () -> Unit = {
        holder.sync()
        host.popBackStack()
    }
    BackHandler(enabled = canGoBackWhenNoHistory, onBack = onBack)

    Column(modifier = Modifier.fillMaxSize().padding(bottom = paddingValues.calculateBottomPadding())) {
        renderTopBar(TopBarConfig({ Text(pageTitle.value.orEmpty()) }, if (canGoBackWhenNoHistory) onBack else null))
        ProgressContainer {
            WebViewPager(
                args,
                holder,
                { configuration.orientation },
                lifecycleState.value,
                interaction,
                { viewModel.openIntent(holder) },
                headers = headers,
            )
        }
    }
}
