package app.webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.components2.CookieFlushObserver
import app.ui.components2.RedirectWebViewClient
import app.ui.components2.WebChromeClientImpl
import app.ui.components2.WebViewInteraction
import app.ui.components2.configureWebView
import app.webview2.CookieSync
import app.webview2.Loading
import app.webview2.rememberSaveableChannelState
import be.facq.pro.R
import io.uad.template.presentation.screens.error.NoDataScreenArgs
import io.uad.template.presentation.screens.webview.WebviewScreenArgs

/**
 * Web screen body: a progress bar while the page loads, then the WebView showing [args].url (with
 * [headers] on the first request). The web clients apply the app's navigation rules; back goes
 * through the page history first; cookies are flushed when the screen stops. A page that cannot
 * be reached sends the user to the no-data screen once, and is loaded again on return.
 */
@Composable
fun WebViewPager(
    args: WebviewScreenArgs,
    cookieSync: CookieSync,
    orientation: () -> Int,
    state: Lifecycle.State,
    interaction: WebViewInteraction,
    onPayment: () -> Unit,
    modifier: Modifier = Modifier,
    headers: Map<String, String> = emptyMap(),
) {
    val context = LocalContext.current
    val pageState = rememberSaveableChannelState()
    val pageAvailable = remember { mutableStateOf(true) }
    val navigatedToNoData = remember { mutableStateOf(false) }
    val progressVisible = remember { mutableStateOf(false) }
    val paymentAction = remember { mutableStateOf(onPayment) }
    SideEffect { paymentAction.value = onPayment }
    val pendingCallback = remember { mutableStateOf<GeolocationPermissions.Callback?>(null) }
    val pendingOrigin = remember { mutableStateOf<String?>(null) }
    // Answers the page's geolocation prompt with the result of the permission request; the
    // WebView is not asked to remember the answer.
    val permissions = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        pendingCallback.value?.invoke(pendingOrigin.value, granted, false)
    }
    val backgroundColor = MaterialTheme.colorScheme.background

    // Pages that do not allow landscape keep the activity in portrait while they are shown.
    DisposableEffect(args.enableLandscapeMode) {
        val activity = context as? Activity
        val previous = activity?.requestedOrientation
        if (!args.enableLandscapeMode) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        onDispose {
            if (previous != null) activity?.requestedOrientation = previous
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = CookieFlushObserver()
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Back from a returned no-data screen loads the page again.
    LaunchedEffect(state) {
        if (state == Lifecycle.State.RESUMED && navigatedToNoData.value && !pageAvailable.value) {
            navigatedToNoData.value = false
            pageAvailable.value = true
            cookieSync.reload()
        }
    }

    BackHandler(enabled = pageState.canGoBack) {
        cookieSync.goBack()
    }

    val openExternal: (String) -> Unit = { link ->
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            interaction.showSnackBar(context.getString(R.string.FacqPRO_NEW_GENERIC_ERROR))
        }
    }

    Column(modifier = modifier.fillMaxSize()) {
        val loading = pageState.loadingState
        if (loading is Loading) {
            if (loading.progress > 0f) {
                progressVisible.value = false
                LinearProgressIndicator(progress = { loading.progress }, modifier = Modifier.fillMaxWidth())
            } else {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
        } else if (progressVisible.value) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }

        AndroidView(
            factory = { viewContext ->
                WebView(viewContext).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    configureWebView(pageState, viewContext, backgroundColor, this)
                    webViewClient = RedirectWebViewClient(
                        pageState,
                        cookieSync,
                        interaction,
                        { progressVisible.value = it },
                        openExternal,
                        paymentAction,
                        { pageAvailable.value = it },
                    )
                    webChromeClient = WebChromeClientImpl(pageState, viewContext, permissions, pendingCallback, pendingOrigin, interaction)
                    cookieSync.webView = this
                    // A saved history is put back; otherwise the page is loaded fresh.
                    if (!pageState.attach(this)) {
                        loadUrl(args.url, headers)
                    }
                }
            },
            modifier = Modifier.fillMaxSize(),
            onRelease = { view ->
                if (cookieSync.webView === view) cookieSync.webView = null
            },
        )
    }

    if (!pageAvailable.value && !navigatedToNoData.value) {
        // Set before navigating, so later passes do not navigate again.
        navigatedToNoData.value = true
        interaction.onRedirect(NoDataScreenArgs)
    }
}
