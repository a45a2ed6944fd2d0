/*
 * Builds the search screen in Compose. SearchScreen collects the lifecycle state, a code returned
 * from the scanner through the back stack entry's saved state, the view model and the analytics
 * tracker. It wraps navigation and URL-opening callbacks in a SearchScreenInteraction and hands
 * all of it to ScreenHost to render ScreenContent. SearchContent draws the top bar, loads the
 * query into a remembered web navigator, and passes a set of remembered sizes, offsets and flags
 * to ScannerSearchContent, which shares them. mediaPermissionState maps the granted runtime
 * permissions to a MediaPermission level.
 */
@file:JvmName("SearchScreenKt")
package app.chat.support

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import app.chat4.ConnectionStateItem
import app.chat4.ScreenHost
import app.scaffold.MainScaffoldScope
import app.scaffold.renderTopBar
import app.screen.LocalScreenController
import app.searchscreen.ScannerSearchContent
import app.searchscreen.SearchScreenInteraction
import app.searchscreen.SearchScreenState
import app.topbar.TopBarConfig
import app.ui.components2.WebViewInteraction
import app.webview2.rememberWebPageState
import app.common.rememberStateHolder
import attachments.MediaPermission
import io.uad.template.presentation.screens.search.SearchScreenArgs
import app.analytics.AnalyticsTracker
import app.dispatch5.NavigationAction
import org.koin.compose.koinInject
import viewmodels.BaseViewModel.Companion.currentLanguage
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun MainScaffoldScope.SearchScreen(
    navController: NavHostController,
    modifier: Modifier = Modifier
) {
    // Collected as Compose state, so the screen recomposes when the lifecycle moves, for example
    // from RESUMED to STARTED.
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    val screenController = LocalScreenController.current
    ConnectionStateItem(
        onDispose = { },
        route = "_search",
        arguments = null
    )
    // A code scanned on another screen is handed back through the saved state of the current entry
    val scannedCodeFlow = navController.currentBackStackEntry
        ?.savedStateHandle
        ?.getStateFlow<String?>("scannedCode", null)
    // Null when there is no current back stack entry; in that case no scanned code is ever acted
    // on.
    val scannedCode = scannedCodeFlow?.let { collectFlowAsState(it) }
    val viewModel = koinViewModel<SearchScreenState>()
    val tracker = koinInject<AnalyticsTracker>()
    // Built once without keys, so the callbacks keep the first navController, tracker and view
    // model. The URL lambda reads the language and the connected uid only when invoked, and a null
    // uid becomes an empty string.
    val searchInteraction = remember {
        SearchScreenInteraction(
            { NavigationAction(tracker, navController, 1).invoke() },
            { navController.popBackStack() },
            { screenController.openUrl(navController, viewModel.requestBuilder.buildPublicUrl(currentLanguage(), viewModel.signer.connectedUidFlow.value.orEmpty())) },
        )
    }
    // Runs again only when the scanned value changes. A null value does nothing, and scanning the
    // same code twice in a row does not rerun it.
    LaunchedEffect(scannedCode?.value) {
        scannedCode?.value?.let { screenController.onCodeScanned(it) }
    }
    ScreenHost(
        viewModel = viewModel,
        navController = navController,
        arguments = SearchScreenArgs,
        content = {
            ScreenContent(this@SearchScreen, navController, viewModel, searchInteraction, scannedCode, lifecycleState)
        }
    )
}

@Composable
fun SearchContent(
    query: String,
    interaction: WebViewInteraction,
    searchInteraction: SearchScreenInteraction,
    lifecycleState: Lifecycle.State,
    modifier: Modifier,
) {
    val navigator = rememberStateHolder()
    val canGoBack by navigator.canGoBack.collectAsState()
    // Dp is stored as its Float value so it fits in saved state; for example, 12.dp saves as 12f
    // and restores as 12.dp.
    val sizeSaver = Saver<Dp, Float>(
        save = { it.value },
        restore = { Dp(it) },
    )
    // Only the saved height and offset survive recreation; the other states below restart from
    // their initial values.
    val savedHeight = rememberSaveable(stateSaver = sizeSaver) { mutableStateOf(0.dp) }
    val savedOffset = rememberSaveable(stateSaver = sizeSaver) { mutableStateOf(0.dp) }
    val hiddenOffset = remember { mutableStateOf((-400).dp) }
    val currentOffset = remember { mutableStateOf(0.dp) }
    val isExpanded = remember { mutableStateOf(false) }
    val isDragging = remember { mutableStateOf(false) }
    val isAnimating = remember { mutableStateOf(false) }
    val isScannerOpen = remember { mutableStateOf(false) }
    val collapsedHeight = 180.dp
    val handleHeight = 48.dp
    val cornerRadius = 25.dp
    val spacing = 10.dp
    Column(modifier = modifier) {
        // With history in the page the back action steps back in it
        val topBar = if (canGoBack) {
            // The back action checks canGoBack again when tapped, since the history can change
            // after this composition. With no history left, it falls back to
            // searchInteraction.goBack().
            TopBarConfig(
                getTitle = { },
                onBackAction = {
                    if (navigator.canGoBack.value) navigator.navigateBack() else searchInteraction.goBack()
                },
            )
        } else {
            // When the page has no history, no back action is given.
            TopBarConfig(
                getTitle = { },
                onBackAction = null,
            )
        }
        renderTopBar(topBar)
        val pageState = rememberWebPageState(query)
        // Keyed on the navigator and the query: a new query (a scanned code) is loaded too.
        LaunchedEffect(navigator, query) {
            navigator.loadUrl(query)
        }
        // weight(1f) gives the scanner and the page all the height left below the top bar.
        BoxWithConstraints(modifier = Modifier.weight(1f)) {
            ScannerSearchContent(
                lifecycleState,
                savedOffset,
                savedHeight,
                handleHeight,
                cornerRadius,
                isAnimating,
                isDragging,
                currentOffset,
                hiddenOffset,
                collapsedHeight,
                isScannerOpen,
                searchInteraction,
                interaction,
                pageState,
                navigator,
                isExpanded,
                spacing,
            )
        }
    }
}

/**
 * Branches are checked in order. On API 34 with images granted but videos denied, the first branch
 * fails and a granted user-selected permission gives PARTIAL. On API 33 with only images granted,
 * it drops through to the READ_EXTERNAL_STORAGE check.
 */
fun mediaPermissionState(context: Context): MediaPermission {
    val isGranted = { permission: String ->
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
    val sdk = Build.VERSION.SDK_INT

    return when {
        // Android 13+ (API 33): full access needs both images and videos
        sdk >= Build.VERSION_CODES.TIRAMISU &&
                isGranted(Manifest.permission.READ_MEDIA_IMAGES) &&
                isGranted(Manifest.permission.READ_MEDIA_VIDEO) -> MediaPermission.FULL
        // Android 14+ (API 34): partial access granted (selected photos only)
        sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                isGranted(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) -> MediaPermission.PARTIAL
        // READ_EXTERNAL_STORAGE (all-or-none)
        isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) -> MediaPermission.FULL
        // Permission denied
        else -> MediaPermission.DENIED
    }
}
