/*
 * Builds the home screen in Jetpack Compose. HomeNavGraph collects HomeViewModel's flows as
 * lifecycle-aware state, starts onboarding navigation, refreshes and handles pending links while
 * connected, and shows dialogs before handing lambdas to ConnectionStateContent.
 * ConnectionStateContent chooses by HomeUiState between a placeholder spinner and ConnectContent,
 * which stacks the logo, header, item row, description, action banner, slide pager and a login
 * button in one scrolling column. State travels down as lambdas such as onState and isConnected,
 * so each value is read where it is used rather than at the call site. Both click callbacks carry
 * a title and a URL to the app navigator.
 */
package app.dispatch5

import analytics.TrackScreen
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import be.facq.pro.R
import common.HomeDialogs
import common.HomeOverlay
import common.PlaceholderScreen
import homescreen.HomeViewModel
import components.primaryButton
import io.uad.template.presentation.screens.onboarding.OnBoardingScreenArgs
import kotlinx.coroutines.launch
import model.HomeData
import navigation.LocalAppNavigator
import org.koin.androidx.compose.koinViewModel
import screen.ScreenScope
import state.HomeUiState
import theme.IndicatorActiveColor
import theme.IndicatorInactiveColor
import theme.ScreenPadding
import widgets.FormattedText

/**
 * Reads onState() when the Box composes. Only the Initial branch has data, so only Initial reaches
 * ConnectContent; every other listed state gets a spinner.
 */
@Composable
fun ConnectionStateContent(
    onClick: (String, String) -> Unit,
    isConnected: () -> Boolean,
    onConnectClick: () -> Unit,
    onState: () -> HomeUiState<HomeData>,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        when (val uiState = onState()) {
            is HomeUiState.Initial -> {
                // The smart cast on uiState in this branch is what exposes uiState.data.
                ConnectContent(
                    isConnected = isConnected,
                    data = uiState.data,
                    onClick = onClick,
                    onConnectClick = onConnectClick,
                    paddingValues = paddingValues,
                )
            }
            is HomeUiState.NoConnection,
            HomeUiState.Loading,
            HomeUiState.Empty -> {
                // Every state without data shows the placeholder screen
                PlaceholderScreen(
                    content = { CircularProgressIndicator() },
                    onRetry = {},
                )
            }
        }
    }
}

/**
 * Lays out the connected or guest home as one vertical stack. The scroll state is remembered here,
 * so the scroll position survives recomposition while this composable stays in the tree.
 */
@Composable
fun ConnectContent(
    isConnected: () -> Boolean,
    data: HomeData,
    onClick: (String, String) -> Unit,
    onConnectClick: () -> Unit,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // A null contentDescription marks the logo as decorative for accessibility services.
        Image(
            painter = painterResource(R.drawable.logo_topbar),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(56.dp),
        )
        BoxWithConstraints {
            HomeHeader(data = data)
        }
        EmptyStateContent(
            data = data,
            onClick = onClick,
        )
        // ifBlank turns an empty or whitespace-only description into null, so a value of "  "
        // emits no Text at all.
        data.description.ifBlank { null }?.let { description ->
            BoxWithConstraints {
                Text(text = description)
            }
        }
        ActionBanner(
            data = data,
            onClick = onClick,
        )
        // ItemList emits nothing when data.slides is empty.
        ItemList(data = data)
        // Evaluated on each recomposition. The login button appears only for a disconnected user;
        // otherwise an 8.dp spacer keeps a small gap at the bottom.
        if (!isConnected()) {
            primaryButton(
                stringResource(R.string.FacqPRO_NEW_COMMON_LOG_IN),
                onConnectClick,
                modifier = Modifier.padding(top = 16.dp, bottom = 32.dp)
            )
        } else {
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Wires HomeViewModel to the screen. Each flow becomes lifecycle-aware state, and only lambdas
 * reading that state are passed on.
 */
@Composable
fun ScreenScope.HomeNavGraph(
    navController: NavController,
    modifier: Modifier = Modifier
) {
    val viewModel = koinViewModel<HomeViewModel>()
    val appNavigator = LocalAppNavigator.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so values
    // can be stale while the screen is in the background.
    val isConnected = viewModel.isConnected.collectAsStateWithLifecycle()
    // TrackScreen receives a lambda, so it reads the connection flag at its own time rather than
    // at this call.
    TrackScreen({ isConnected.value }, "_home")
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val onboardingPages = viewModel.onboardingPages.collectAsStateWithLifecycle()
    val popupState = viewModel.popupState.collectAsStateWithLifecycle()

    // Pending onboarding pages open the onboarding flow
    if (onboardingPages.value != null) {
        onboardingPages.value?.let {
            // This runs on every recomposition while pages are non-null. launchSingleTop stops a
            // second copy of the onboarding destination from stacking when it is already on top.
            navController.navigate(OnBoardingScreenArgs) {
                launchSingleTop = true
            }
        }
    }

    // The Unit key runs observeEvents once when HomeNavGraph enters composition and cancels it
    // when it leaves.
    LaunchedEffect(Unit) {
        viewModel.observeEvents(navController)
    }

    // Passed to HomeDialogs as the host lifecycle state.
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsStateWithLifecycle()
    if (isConnected.value) {
        // Because this effect sits inside the if, it starts each time isConnected turns true, for
        // example after login. The refresh is launched in viewModelScope, so it outlives the
        // cancellation of this effect when the flag drops.
        LaunchedEffect(Unit) {
            viewModel.viewModelScope.launch {
                viewModel.refresh()
            }
        }
        // pendingLink() is called on every recomposition while connected. Only a non-null link
        // puts the handler overlay on screen.
        viewModel.pendingLink()?.let { link ->
            val lifecycleOwner = LocalLifecycleOwner.current
            // Unlike lifecycleState above, this uses plain collectAsState, so it keeps collecting
            // while the block is composed, whatever the lifecycle state.
            val linkLifecycleState = lifecycleOwner.lifecycle.currentStateFlow.collectAsState()
            HomeOverlay {
                PendingLinkHandler(link, lifecycleOwner, navController, linkLifecycleState.value)
            }
        }
    }

    // Popup and UI state go in as lambdas, and popup results and dismissals go back to the view
    // model.
    HomeDialogs(
        lifecycleState.value,
        { popupState.value },
        { viewModel.onPopupResult(it) },
        navController,
        { uiState.value },
        { viewModel.dismissPopup() },
    )

    // The click handler reads the current connection flag at click time and passes it to
    // appNavigator.open along with the title and URL.
    ConnectionStateContent(
        onClick = { title, url ->
            appNavigator.open(navController, title, url, isConnected.value)
        },
        isConnected = { isConnected.value },
        onConnectClick = { appNavigator.openLogin(navController) },
        onState = { uiState.value },
        paddingValues = paddingValues,
    )
}

/**
 * Shows data.items as a horizontal row of cards. The snap fling makes a swipe settle on an item
 * boundary.
 */
@Composable
fun EmptyStateContent(
    data: HomeData,
    onClick: (String, String) -> Unit,
) {
    // The row and the snap behavior share one list state, so snapping works from the row's live
    // layout.
    val listState = rememberLazyListState()
    LazyRow(
        modifier = Modifier
            .padding(top = ScreenPadding)
            .wrapContentHeight()
            .fillMaxWidth(),
        state = listState,
        flingBehavior = rememberSnapFlingBehavior(listState),
    ) {
        items(data.items) { item ->
            HomeItemCard(item = item, onClick = onClick)
        }
    }
}

/**
 * Draws one dot per page and colors the dot at currentPage as active; for count 3 and currentPage
 * 1, the middle dot is active. A currentPage outside 0 until count leaves every dot inactive.
 */
@Composable
fun StepIndicator(
    count: Int,
    currentPage: Int,
    activeColor: Color,
    inactiveColor: Color,
    modifier: Modifier,
) {
    LazyRow(
        modifier = modifier
            .wrapContentWidth()
            .wrapContentHeight(),
    ) {
        items(count) { index ->
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .size(8.dp)
                    .background(if (index == currentPage) activeColor else inactiveColor, CircleShape),
            )
        }
    }
}

/**
 * Shows the slides in a pager with step dots and an optional caption overlaid. Nothing is emitted
 * when there are no slides.
 */
@Composable
fun ItemList(
    data: HomeData,
) {
    val density = LocalDensity.current
    if (data.slides.isNotEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = ScreenPadding, top = 40.dp, end = ScreenPadding),
        ) {
            // pageCount is a lambda, so the pager takes its page count from data.slides.size.
            val pagerState = rememberPagerState(pageCount = { data.slides.size })
            // Measured caption height, handed to the pages
            val captionHeight = remember { mutableStateOf(20.dp) }
            val configuration = LocalConfiguration.current
            // Seeded from the configuration and updated by the effect below. Effects run after
            // composition, so the first frame after a rotation can still use the old orientation.
            val orientation = remember { mutableIntStateOf(configuration.orientation) }
            LaunchedEffect(configuration) {
                orientation.intValue = configuration.orientation
            }
            val currentOrientation = orientation.intValue
            // In landscape the pager gets a fixed width and is centered; in portrait it fills the
            // width.
            val pagerWidth = if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                Modifier.width(327.dp)
            } else {
                Modifier.fillMaxWidth()
            }
            // aspectRatio derives the height from that width. Each page gets captionHeight as its
            // bottom padding, so pages lay out again once the caption has been measured.
            HorizontalPager(
                state = pagerState,
                modifier = pagerWidth
                    .align(Alignment.Center)
                    .aspectRatio(0.7785714f)
                    .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp)),
            ) { page ->
                SlideItem(slide = data.slides[page], bottomPadding = captionHeight.value)
            }
            // Composed after the pager in the Box, so it draws on top at the bottom center.
            // Reading pagerState.currentPage makes the dots follow swipes.
            StepIndicator(
                count = data.slides.size,
                currentPage = pagerState.currentPage,
                activeColor = IndicatorActiveColor,
                inactiveColor = IndicatorInactiveColor,
                modifier = Modifier
                    .padding(ScreenPadding)
                    .align(Alignment.BottomCenter),
            )
            // With a blank caption nothing is drawn, and captionHeight keeps its initial 20.dp.
            data.caption.ifBlank { null }?.let { caption ->
                val captionWidth = if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    Modifier.width(327.dp)
                } else {
                    Modifier.fillMaxWidth()
                }
                // The measured size excludes the padding placed before it in the chain. For
                // example, 60 px at density 3 becomes 20.dp, and writing it recomposes the pages
                // with the new bottom padding.
                FormattedText(
                    text = caption,
                    modifier = captionWidth
                        .padding(start = ScreenPadding, top = ScreenPadding, end = ScreenPadding)
                        .align(Alignment.TopCenter)
                        .onGloballyPositioned { coordinates ->
                            captionHeight.value = with(density) { coordinates.size.height.toDp() }
                        },
                )
            }
        }
    }
}

/**
 * ifEmpty turns an empty action list into null, so the row is skipped entirely. SpaceBetween
 * spreads the actions across the padded width when they fit.
 */
@Composable
fun ActionBanner(
    data: HomeData,
    onClick: (String, String) -> Unit,
) {
    data.actions.ifEmpty { null }?.let {
        LazyRow(
            modifier = Modifier
                .padding(start = 19.dp, top = ScreenPadding, end = 19.dp)
                .wrapContentHeight()
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            items(data.actions) { action ->
                ActionItem(action = action, onClick = onClick)
            }
        }
    }
}

/**
 * The home content of [ConnectionStateContent] with its default modifier (the same parameters, the
 * modifier left out).
 */
@Composable
@JvmName("homeScreen")
fun HomeScreenContent(
    onClick: (String, String) -> Unit,
    isConnected: () -> Boolean,
    onConnectClick: () -> Unit,
    onState: () -> HomeUiState<HomeData>,
    paddingValues: PaddingValues,
) {
    // The arguments are positional and must follow ConnectionStateContent's parameter order. The
    // differing lambda types let the compiler reject most swaps.
    ConnectionStateContent(onClick, isConnected, onConnectClick, onState, paddingValues)
}
