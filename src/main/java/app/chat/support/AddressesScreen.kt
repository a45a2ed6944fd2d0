/*
 * Shows the addresses screen and the web content behind it. AddressesScreen gets its view model
 * from Koin and collects the lifecycle state and the view model state as Compose state. It reports
 * the state to screen tracking and hands everything to AddressesScreenContent. AddressesContent
 * shows a web page under a top bar. The bar's icon switches between back and close depending on
 * web history. appendEscapedString writes a quoted, percent-escaped string into a builder.
 */
package app.chat.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import app.navigation.AddressesScreenContent
import app.scaffold.MainScaffoldScope
import app.signin.AddressesViewModel
import app.scaffold.renderTopBar
import app.topbar.TopBarConfig
import app.tracking.TrackScreenState
import app.ui.components2.ProgressContainer
import app.ui.components2.WebViewInteraction
import androidx.compose.foundation.layout.Box
import app.web.WebPage
import app.web.rememberWebNavigator
import app.webview2.CookieSync
import io.uad.template.presentation.screens.addresses.AddressesScreenArgs
import org.koin.androidx.compose.koinViewModel

@Composable
fun MainScaffoldScope.AddressesScreen(
    navController: NavHostController,
    addressesScreenArgs: AddressesScreenArgs,
    modifier: Modifier = Modifier,
) {
    val viewModel: AddressesViewModel = koinViewModel()
    // The lifecycle state is collected so the content below recomposes and gets the current state
    // whenever the lifecycle moves.
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    val state by viewModel.state.collectAsState()
    // The state is passed as a lambda, so tracking reads the latest value rather than one captured
    // at composition.
    TrackScreenState({ state }, "_addresses")
    Box {
        AddressesScreenContent(
            viewModel = viewModel,
            scope = this@AddressesScreen,
            navController = navController,
            addressesScreenArgs = addressesScreenArgs,
            lifecycleState = lifecycleState
        )
    }
}

@Composable
fun AddressesContent(
    uri: String,
    lifecycleState: Lifecycle.State,
    intent: WebViewInteraction,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    forceBackButton: Boolean,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val pageIndex = remember { mutableStateOf(0) }
    var isImageVisible by remember { mutableStateOf(false) }
    // On the first run the flag is false, so cookie sync is created once. Setting the flag to true
    // restarts the effect, but that run skips the branch.
    LaunchedEffect(isImageVisible) {
        if (!isImageVisible) {
            CookieSync.create(context)
            isImageVisible = true
        }
    }
    val navigator = rememberWebNavigator()
    // The back arrow shows when the caller forces it or when the web view has history to go back
    // to.
    val isNavigating by rememberUpdatedState(forceBackButton || navigator.canGoBack)
    Column(modifier = Modifier.fillMaxSize()) {
        val topBarConfig = if (isNavigating) {
            TopBarConfig({ Icons.AutoMirrored.Filled.ArrowBack }) {
                // Back first walks the web history, and only calls onBack once there is none left.
                if (navigator.canGoBack) navigator.navigateBack() else onBack()
            }
        } else {
            // The close icon leaves the screen through the close callback.
            TopBarConfig({ Icons.Filled.Close }, onClose)
        }
        renderTopBar(topBarConfig)
        ProgressContainer {
            WebPage(uri, lifecycleState, intent, onClose, navigator)
        }
    }
}

// Wraps the string in double quotes, percent-encoding line breaks and quotes
fun appendEscapedString(inputString: String, encoder: StringBuilder) {
    // Example: a"b followed by a newline becomes "a%22b%0A". Backslashes and all other characters
    // are appended unchanged.
    encoder.append('"')
    for (curChar in inputString) {
        when (curChar) {
            '\n' -> {
                encoder.append("%0A")
            }

            '\r' -> {
                encoder.append("%0D")
            }

            '"' -> {
                encoder.append("%22")
            }

            else -> {
                encoder.append(curChar)
            }
        }
    }
    encoder.append('"')
}
