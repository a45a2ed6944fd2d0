/*
 * Compose routes for a no-connection screen and a WebView screen, plus small ASCII string helpers.
 * SignInRoute blocks back presses and offers an action that pops the back stack. WebviewRoute
 * redirects to sign-in when the arguments require a connection and the view model's storage is
 * null; otherwise it builds WebView state and hands it to the stateless WebviewContent.
 * Orientation and page title live in remembered state owned by WebviewRoute and are passed down as
 * lambdas, so they are read inside WebviewContent rather than in the route.
 */
@file:JvmName("ScreenRoutes")
package app.chat4

import android.content.res.Configuration
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import app.common.rememberStateHolder
import app.scaffold.MainScaffoldScope
import app.scaffold.renderTopBar
import app.topbar.TopBarConfig
import app.ui.components2.ProgressContainer
import app.ui.components2.WebViewInteraction
import app.webview.WebViewPager
import app.ui.components2.rememberWebViewState
import app.ui.components2.showNoConnectionState
import app.webview2.CookieSync
import app.webviewscreen.WebviewViewModel
import io.uad.template.presentation.screens.signin.SignInScreenArgs
import io.uad.template.presentation.screens.webview.WebviewScreenArgs
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@Composable
fun MainScaffoldScope.SignInRoute(navController: NavController) {
    // Back presses are consumed without navigating.
    BackHandler(true) {}
    ScreenNavigation(
        screenName = "disconnected",
        parameters = null,
    )

    val scope = rememberCoroutineScope()
    // The action pops the back stack from a coroutine launched in the composition's scope, which
    // is cancelled if this route leaves composition.
    ScaffoldContent(
        action = {
            scope.launch {
                navController.popBackStack()
            }
        },
        paddingValues = paddingValues,
    )
}

@Composable
fun MainScaffoldScope.WebviewRoute(
    navController: NavController,
    args: WebviewScreenArgs,
    modifier: Modifier = Modifier,
) {
    val webviewStateHolder = rememberStateHolder()

    val viewModel: WebviewViewModel = koinViewModel()
    val storage = viewModel.storage.collectAsState()

    args.url?.let { url ->
        ScreenNavigation(url, null)
    }

    // Current device orientation, starting as portrait until the configuration is read.
    val orientation = remember { mutableIntStateOf(Configuration.ORIENTATION_PORTRAIT) }
    val configuration = LocalConfiguration.current
    // Re-runs each time the configuration object changes; until the first run, the layout below
    // uses the portrait default.
    LaunchedEffect(configuration) {
        orientation.intValue = configuration.orientation
    }

    // sync() is called before popping back, in the same order as the onBack passed to
    // WebviewContent.
    BackHandler {
        webviewStateHolder.sync()
        navController.popBackStack()
    }

    val pageTitle = remember { mutableStateOf<String?>(null) }
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()

    // When true, the user is sent to sign-in instead of seeing the page.
    val redirectToSignIn = remember {
        // Recomputed whenever the collected storage value changes, so storage becoming null while
        // the page is shown switches this route to the redirect branch.
        derivedStateOf { args.shouldBeConnected && storage.value == null }
    }
    if (redirectToSignIn.value) {
        // The web page gives way to sign-in, so back from sign-in does not land here again.
        LaunchedEffect(Unit) {
            val webPage = navController.currentBackStackEntry?.destination?.id
            navController.navigate(SignInScreenArgs(false, false)) {
                // If no current destination id is available, the sign-in screen is pushed without
                // removing anything from the back stack.
                if (webPage != null) popUpTo(webPage) { inclusive = true }
            }
        }
    } else {
        // The title callback casts its argument to String?, so a non-string value passed to it
        // throws ClassCastException.
        val webViewState = rememberWebViewState(
            navController,
            args,
            { pageTitle.value = it as String? },
            { viewModel.reload() },
        )

        // The same holder serves as cookie sync and as the target of the back, redirect and title
        // actions.
        WebviewContent(
            args = args,
            interaction = webViewState,
            state = lifecycleState.value,
            orientation = { orientation.intValue },
            onBack = {
                webviewStateHolder.sync()
                navController.popBackStack()
            },
            cookieSync = webviewStateHolder,
            onRedirect = {
                webviewStateHolder.reload()
            },
            onTitle = {
                viewModel.openIntent(webviewStateHolder)
            },
            modifier = modifier,
            title = { pageTitle.value },
        )
    }
}

/**
 * Stateless content of the WebView screen: a top bar in portrait or a spacer for the system bars
 * otherwise, followed by the web content.
 */
@Composable
fun WebviewContent(
    args: WebviewScreenArgs,
    interaction: WebViewInteraction,
    state: Lifecycle.State,
    orientation: () -> Int,
    onBack: () -> Unit,
    cookieSync: CookieSync,
    onRedirect: () -> Unit,
    onTitle: () -> Unit,
    modifier: Modifier = Modifier,
    title: () -> String? = { null },
) {
    Column(modifier = modifier.fillMaxSize()) {
        // Any orientation other than portrait, including undefined, takes the spacer branch, which
        // has no top bar and therefore no back button.
        if (orientation() == Configuration.ORIENTATION_PORTRAIT) {
            renderTopBar(
                TopBarConfig({ Text(title().orEmpty()) }, onBack),
            )
        } else {
            // The spacer's height equals the top system bar inset, keeping the web content below
            // the status bar.
            Spacer(Modifier.windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Top)))
        }

        ProgressContainer {
            WebViewPager(args, cookieSync, orientation, state, interaction, onTitle)
        }
    }
}

@Composable
fun ScaffoldContent(action: () -> Unit, paddingValues: PaddingValues) {
    // Only the bottom inset from the scaffold padding is applied; the top is left to the top bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = paddingValues.calculateBottomPadding())
            .background(MaterialTheme.colorScheme.background),
    ) {
        renderTopBar(TopBarConfig(null, null))

        showNoConnectionState(action)
    }
}

fun String.capitalize(): String {
    if (isEmpty()) return this
    val c = this[0]
    // Only an ASCII lowercase first letter is changed: "abc" becomes "Abc", while "", "Abc" and
    // "ébc" come back unchanged as the same instance.
    return if (c in 'a'..'z') {
        val sb = StringBuilder(length)
        sb.append(c.uppercaseChar())
        sb.append(this, 1, length)
        sb.toString()
    } else this
}

fun isUppercaseAsciiAt(index: Int, s: String): Boolean {
    // Throws StringIndexOutOfBoundsException when index is outside the string.
    return s[index] in 'A'..'Z'
}

fun String.toLowercaseASCII(): String {
    val sb = StringBuilder(length)
    for (i in 0..<length) {
        val c = this[i]
        sb.append(
            when (c) {
                in 'A'..'Z' -> {
                    c.lowercaseChar()
                }

                else -> {
                    c
                }
            },
        )
    }
    return sb.toString()
}
