/*
 * Assembles the main scaffold from composables: renderMainScaffold wraps the shared
 * MainScaffoldState in a MainScaffoldScope, uses currentOrientation and isTabletScreen to show or
 * hide the navigation bar, then runs screen content with that scope as receiver. Screens can then
 * show snackbars through showSnackBar and draw a top bar through showTopBar or renderTopBar.
 */
@file:JvmName("ScaffoldKt")

package app.scaffold

import androidx.navigation.NavHostController
import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import app.screen.isTabletScreen
import app.topbar.TopBarConfig
import app.topbar.UiText
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

// MainScaffold Composable Functions

@Composable
fun MainScaffoldScope.observeTabChanges() {
    LaunchedEffect(Unit) {
        // Fires once when this call enters composition and hides the navigation bar;
        // renderMainScaffold uses it for landscape phones.
        mainScaffoldState.showNavigationBar.value = false
    }
}

@Composable
fun MainScaffoldScope.observeNavigation() {
    LaunchedEffect(Unit) {
        // Fires once when this call enters composition and shows the navigation bar.
        mainScaffoldState.showNavigationBar.value = true
    }
}

@Composable
fun MainScaffoldScope.showSnackBar(
    getSnackBarMessage: () -> UiText?,
    onSnackBarFinish: () -> Unit,
    context: Context
) {
    // Keeps the latest lambdas so the running effect uses them without restarting when the caller
    // passes new instances.
    val currentGetSnackBarMessage by rememberUpdatedState(getSnackBarMessage)
    val currentOnSnackBarFinish by rememberUpdatedState(onSnackBarFinish)

    // Restarts when the message value changes; a change while a snackbar is showing cancels it, so
    // onSnackBarFinish is skipped for that message.
    LaunchedEffect(key1 = currentGetSnackBarMessage()) {
        currentGetSnackBarMessage()?.let { message ->
            showSnackbar(message.asString(context))
            // Runs only after the snackbar has gone; a null message shows nothing and skips this
            // call.
            currentOnSnackBarFinish()
        }
    }
}

@Composable
fun renderTopBar(
    topBarConfig: TopBarConfig,
    modifier: Modifier = Modifier,
    isInvisibleTopBar: Boolean = true
) {
    val title = topBarConfig.getTitle
    val titleContent: (@Composable () -> Unit)? = title
    showTopBar(
        titleContent,
        modifier,
        isInvisibleTopBar,
        { topBarConfig.onBackAction?.invoke() }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showTopBar(
    title: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier,
    isInvisibleTopBar: Boolean = true,
    topBarNavigationIcon: () -> Unit,
    topBarActions: ImmutableList<TopBarAction> = persistentListOf()
) {
    // Phones in landscape only keep the status bar space instead of a top bar
    if (currentOrientation() == Configuration.ORIENTATION_LANDSCAPE &&
        !isTabletScreen()
    ) {
        // Landscape phones get only a spacer as tall as the status bar, or nothing at all when
        // isInvisibleTopBar is false.
        if (isInvisibleTopBar) {
            Spacer(Modifier.windowInsetsPadding(WindowInsets.statusBars.only(WindowInsetsSides.Top)))
        }
    } else {
        Column(modifier = modifier) {
            TopAppBar(
                title = { title?.invoke() },
                navigationIcon = {
                    IconButton(onClick = topBarNavigationIcon) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    topBarActions.forEach { action ->
                        IconButton(onClick = action.onClick) {
                            Icon(action.icon, contentDescription = action.contentDescription)
                        }
                    }
                },
                windowInsets = if (isInvisibleTopBar) {
                    // With isInvisibleTopBar the bar pads itself below the status bar; otherwise
                    // it takes no insets and starts at the top of its slot.
                    WindowInsets.statusBars.only(WindowInsetsSides.Top)
                } else {
                    WindowInsets(0, 0, 0, 0)
                }
            )
            HorizontalDivider()
        }
    }
}

@Composable
fun rememberMainScaffoldState(
    topNavController: NavHostController,
    changeTab: ChangeTab
) = remember {
    // remember has no keys, so the state is built once and later topNavController or changeTab
    // arguments are ignored.
    MainScaffoldState(
        changeTab = changeTab,
        topNavController = topNavController
    )
}

@Composable
fun currentOrientation(): Int {
    val configuration = LocalConfiguration.current
    var orientation by remember { mutableIntStateOf(configuration.orientation) }

    // A changed LocalConfiguration restarts this effect; Configuration is not snapshot state, so
    // snapshotFlow emits once and the value updates, e.g. going from portrait to landscape stores
    // ORIENTATION_LANDSCAPE once the effect runs.
    LaunchedEffect(configuration) {
        snapshotFlow {
            configuration.orientation
        }.collect { newOrientation ->
            orientation = newOrientation
        }
    }

    return orientation
}

@Composable
fun renderMainScaffold(
    mainScaffoldState: MainScaffoldState,
    paddingValues: PaddingValues,
    topNavController: NavHostController,
    content: @Composable MainScaffoldScope.() -> Unit
) {
    val scope = MainScaffoldScope(mainScaffoldState, paddingValues, topNavController)

    // Each branch is its own composition group, so rotating enters one afresh and its effect fires
    // again: portrait shows the navigation bar, a landscape phone hides it, and a landscape tablet
    // leaves it as it is.
    if (currentOrientation() == Configuration.ORIENTATION_PORTRAIT) {
        scope.observeNavigation()
    } else {
        if (!isTabletScreen()) {
            scope.observeTabChanges()
        }
    }
    scope.content()
}
