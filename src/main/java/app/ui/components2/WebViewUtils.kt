/*
 * Sets up an Android WebView and hosts it inside Compose. configureWebView applies cookie,
 * dark-mode, zoom and JavaScript settings to a freshly built WebView. WebViewContent builds that
 * WebView once in an AndroidView factory, attaches a RedirectWebViewClient and a
 * geolocation-prompt handler, and keeps loading, back and connection flags in saved state.
 * ProgressContainer shows its content only after a network check passes, with a retry screen
 * otherwise. rememberWebViewState builds the WebViewInteraction that WebViewContent hands to the
 * client, supplying its navigate and snackbar callbacks.
 */
@file:JvmName("WebViewUtils")
package app.ui.components2

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import be.facq.pro.R
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.scaffold.MainScaffoldScope
import androidx.compose.ui.graphics.toArgb
import app.logging.log
import app.webview2.CookieSync
import app.webview2.ChannelState
import kotlinx.coroutines.launch

fun isLoginUrl(url: String): Boolean {
    // The whole URL must end in "/login", optionally followed by a query. For example
    // "…/account/login?next=home" matches, while "…/login/", "…/loginpage" and "…/login#top" do
    // not.
    return ".*/login(\\?.*)?$".toRegex().matches(url)
}

fun configureWebView(state: ChannelState, context: Context, backgroundColor: Color, nativeWebView: WebView) {
    CookieManager.getInstance().setAcceptCookie(true)
    CookieManager.getInstance().setAcceptThirdPartyCookies(nativeWebView, true)
    // On API 33 and above the platform setting is used directly. Below that, the compat checks run
    // in order: algorithmic darkening first, then forced dark. If neither feature is supported, no
    // dark-mode setting is applied.
    if (Build.VERSION.SDK_INT >= 33) {
        nativeWebView.settings.isAlgorithmicDarkeningAllowed = true
        nativeWebView.settings.domStorageEnabled = true
    } else {
        nativeWebView.settings.domStorageEnabled = true
        if (WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(nativeWebView.settings, true)
        } else if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
            // Follow the system night mode: undefined or "no" turns forced dark off, "yes" turns it on
            when (context.resources.configuration.uiMode and 48) {
                0, 16 -> WebSettingsCompat.setForceDark(nativeWebView.settings, 0)
                32 -> WebSettingsCompat.setForceDark(nativeWebView.settings, 2)
            }
        }
    }
    nativeWebView.settings.apply {
        // The background colour is set before any page loads, so the view matches the theme
        // instead of flashing white. toArgb converts the Compose colour to the packed int the view
        // expects.
        nativeWebView.setBackgroundColor(backgroundColor.toArgb())
        // This is a static switch, so it turns remote debugging on or off for every WebView in the
        // process, following log.enabled.
        WebView.setWebContentsDebuggingEnabled(log.enabled)
        this.javaScriptEnabled = true
        this.setSupportZoom(true)
        this.apply {
            this.useWideViewPort = true
            this.domStorageEnabled = true
            this.loadsImagesAutomatically = true
        }
    }
    nativeWebView.settings.apply {
        this.setSupportZoom(true)
        // Built-in controls enable pinch zoom, and hiding the display controls keeps the on-screen
        // zoom buttons out of view.
        this.setBuiltInZoomControls(true)
        this.setDisplayZoomControls(false)
    }
}

// Shows the content once a network is available, otherwise a retry screen
@Composable
fun ProgressContainer(content: @Composable () -> Unit) {
    val context = LocalContext.current
    // A counter that only exists to be a LaunchedEffect key. Each retry tap increments it, which
    // restarts the effect and checks the network again.
    val progressState = remember { mutableStateOf(0) }
    val autoLoading = remember { mutableStateOf(false) }
    val showContent = autoLoading.value
    LaunchedEffect(showContent, progressState.value) {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        // A missing ConnectivityManager counts the same as no network. activeNetwork being
        // non-null only means a default network exists, not that it actually reaches the internet.
        autoLoading.value = connectivityManager?.activeNetwork != null
    }
    if (autoLoading.value) {
        content()
    } else {
        Column(
            modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ConnectionErrorContent({ progressState.value++ })
        }
    }
}

@Composable
fun ObserveLifecycle(lifecycleState: Lifecycle.State, enabled: Boolean, onLifecycleChange: (Lifecycle.State) -> Unit) {
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner) {
        onDispose { }
    }
    // Keeps the newest callback, so the effect below calls the current lambda without restarting.
    // Note that enabled is read only when lifecycleState changes.
    val lifecycleChange = rememberUpdatedState(onLifecycleChange)
    LaunchedEffect(lifecycleState) {
        if (enabled) {
            lifecycleChange.value(lifecycleState)
        }
    }
}

@Composable
fun WebViewContent(
    lifecycleState: Lifecycle.State,
    interaction: WebViewInteraction,
    state: ChannelState,
    onPayment: () -> Unit,
    modifier: Modifier = Modifier,
    webViewConnect: CookieSync,
) {
    val currentOnPayment = rememberUpdatedState(onPayment)
    // The client is built once in the factory and holds this state object. Reassigning its value
    // on every composition makes the client call the latest onPayment.
    val paymentAction = remember { mutableStateOf(onPayment) }.also { it.value = onPayment }
    // These flags are saveable, so they survive configuration changes and process recreation.
    val isLoading = rememberSaveable { mutableStateOf(false) }
    val canGoBack = rememberSaveable { mutableStateOf(false) }
    val noInternetConnection = rememberSaveable { mutableStateOf(false) }
    val showSuccessDialog = rememberSaveable { mutableStateOf(false) }
    // The reset runs only if a load was in progress when the lifecycle state changed. On return to
    // RESUMED, it clears the loading, back and no-connection flags.
    ObserveLifecycle(lifecycleState, isLoading.value) { currentState ->
        if (currentState == Lifecycle.State.RESUMED) {
            isLoading.value = false
            canGoBack.value = false
            noInternetConnection.value = false
        }
    }
    // Any change in state.lastLoadedUrl clears the no-connection flag.
    LaunchedEffect(state.lastLoadedUrl) {
        noInternetConnection.value = false
    }
    val geolocationCallback = remember { mutableStateOf<GeolocationPermissions.Callback?>(null) }
    val geolocationOrigin = remember { mutableStateOf<String?>(null) }
    val pendingCallback = geolocationCallback.value
    val pendingOrigin = geolocationOrigin.value
    // Answers the page's geolocation prompt with the result of the permission request
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        pendingCallback?.invoke(pendingOrigin, granted, false)
    }
    val backgroundColor = MaterialTheme.colorScheme.background
    val context = LocalContext.current
    // Retry only clears the no-connection flag; it does not itself reload the page.
    val retryCallback: () -> Unit = { noInternetConnection.value = false }
    WebViewScaffold(
        onRetry = retryCallback,
        modifier = modifier,
    ) {
        // The factory runs once per view, so configuration and clients are attached a single time.
        // Later recompositions do not rebuild the WebView.
        AndroidView(
            factory = { _ ->
                WebView(context).apply {
                    configureWebView(state, context, backgroundColor, this)
                    // The app's navigation rules and the page state, driven through webViewConnect.
                    webViewClient = RedirectWebViewClient(state, webViewConnect, interaction, { isLoading.value = it }, { link ->
                        try {
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        } catch (e: ActivityNotFoundException) {
                            interaction.showSnackBar(context.getString(R.string.FacqPRO_NEW_GENERIC_ERROR))
                        }
                    }, paymentAction, { noInternetConnection.value = !it })
                    // The WebView is handed to webViewConnect only after its client is attached.
                    webViewConnect.webView = this
                    webChromeClient = object : WebChromeClient() {
                        override fun onGeolocationPermissionsShowPrompt(
                            origin: String?,
                            callback: GeolocationPermissions.Callback?,
                        ) {
                            // The callback and origin are stored before the permission request
                            // starts, so the launcher's result handler can answer the page. That
                            // handler passes false for retain, so the grant is not remembered for
                            // later prompts.
                            geolocationCallback.value = callback
                            geolocationOrigin.value = origin
                            launcher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                        }
                    }
                }
            },
        )
    }
}

@Composable
fun MainScaffoldScope.rememberWebViewState(
    navController: NavController,
    args: Any,
    onUrlChanged: (Any?) -> Unit = {},
    getWebViewConnectUrl: () -> String?,
): WebViewInteraction {
    // The scope is tied to this composition, so pending snackbar launches are cancelled when it
    // leaves.
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Navigates only while resumed, so calls made in the background are dropped. The destination
    // is the one the web client asks for (maintenance, sign-in, no data), args when none is given.
    val onNavigate: (Any?) -> Unit = { destination ->
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            navController.navigate(destination ?: args)
        }
    }
    val onMessage: (Any?) -> Unit = { message ->
        coroutineScope.launch { showSnackbar(message.toString()) }
    }
    // WebViewInteraction receives the callbacks in this order: navigate, message, URL change, then
    // the connect-URL getter.
    return WebViewInteraction(onNavigate, onMessage, onUrlChanged, getWebViewConnectUrl)
}
