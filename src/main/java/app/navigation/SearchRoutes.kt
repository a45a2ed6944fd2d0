package app.navigation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import app.chat.support.BarcodeView
import app.chat.support.SearchScreen
import app.chat.support.AddressesScreen
import app.chat.support.AddressesContent as AddressesPage
import app.signin.AddressesViewModel
import app.ui.components2.rememberWebViewState
import app.scaffold.MainScaffoldScope
import be.facq.pro.R
import io.uad.template.presentation.screens.addresses.AddressesScreenArgs
import io.uad.template.presentation.screens.scan.ScanProductScreenArgs
import io.uad.template.presentation.screens.search.SearchScreenArgs
import org.koin.compose.viewmodel.koinViewModel
import scanner.ScanConfig
import scanner.ScanMode
import scanner.ScannerViewModel

/** Saved-state key under which the scanner hands the scanned code back to the search. */
const val SCANNED_CODE_KEY = "scannedCode"

/** The Search tab: the tree's search screen (the page, its history and the Scanner button). */
@Composable
fun SearchContent(deps: MainScaffoldScope, host: NavHostController, args: SearchScreenArgs) {
    deps.SearchScreen(host)
}

/**
 * Scan product: asks for the camera; with it, the camera frames go through the barcode analyzer
 * and the first code found goes back to the search (its entry's saved state) as the screen
 * closes; without it, a panel says why and opens the app's settings.
 */
@Composable
fun ScanProductContent(deps: MainScaffoldScope, host: NavHostController, args: ScanProductScreenArgs) {
    val context = LocalContext.current
    val viewModel = koinViewModel<ScannerViewModel>()
    val granted by viewModel.cameraPermissionGranted.collectAsState()
    val scanned by viewModel.scannedCode.collectAsState()
    fun hasCamera() = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
        viewModel.onPermissionResult(result)
    }
    LaunchedEffect(Unit) {
        if (hasCamera()) viewModel.onPermissionResult(true) else launcher.launch(Manifest.permission.CAMERA)
    }
    // Back from the app's settings: the permission may have been given there.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && granted == false && hasCamera()) viewModel.onPermissionResult(true)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    LaunchedEffect(scanned) {
        val code = scanned?.rawValue ?: return@LaunchedEffect
        host.previousBackStackEntry?.savedStateHandle?.set(SCANNED_CODE_KEY, code)
        host.popBackStack()
    }
    Column(Modifier.fillMaxSize().padding(deps.paddingValues)) {
        PageTopBar(back = true, onBack = { host.popBackStack() }, title = stringResource(R.string.FacqPRO_NEW_SEARCH_SCANNER))
        Box(Modifier.weight(1f).fillMaxWidth()) {
            if (granted == true) {
                val config = remember { ScanConfig(0) { result -> viewModel.onScanned(result) } }
                BarcodeView(modifier = Modifier.fillMaxSize(), scan = config, ScanMode.SINGLE)
            } else {
                Column(
                    Modifier.fillMaxSize().padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        stringResource(R.string.FacqPRO_NEW_SEARCH_SCAN_PERMISSION_NEEDED),
                        style = MaterialTheme.typography.bodyLarge,
                        textAlign = TextAlign.Center,
                    )
                    Button(onClick = {
                        context.startActivity(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }) {
                        Text(stringResource(R.string.FacqPRO_NEW_SEARCH_SCAN_OPEN_APP_SETTINGS))
                    }
                }
            }
        }
    }
}

/** Addresses / points of sale: the tree's AddressesScreen (the page for the connected user). */
@Composable
fun AddressesContent(deps: MainScaffoldScope, host: NavHostController, args: AddressesScreenArgs) {
    deps.AddressesScreen(host, args)
}

/**
 * The points-of-sale screen's content (the job of the lowered ScreenContentLambda's third body):
 * the page for the user, the web rules' redirects with the connect URL, back through the page's
 * history, then out of the screen.
 */
@Composable
fun AddressesScreenContent(
    viewModel: AddressesViewModel,
    scope: MainScaffoldScope,
    navController: NavHostController,
    addressesScreenArgs: AddressesScreenArgs,
    lifecycleState: Lifecycle.State,
) {
    val intent = scope.rememberWebViewState(navController, addressesScreenArgs) { viewModel.connectUrl() }
    AddressesPage(
        viewModel.pageUrl(),
        lifecycleState,
        intent,
        onClose = {},
        forceBackButton = addressesScreenArgs.canGoBackWhenNoHistory,
        onBack = { navController.popBackStack() },
    )
}

/**
 * A plain top bar: a back arrow when [back] is set, else the close icon when [closeIcon] is set
 * (without an action, as in the app) or nothing; then the screen title.
 */
@Composable
private fun PageTopBar(back: Boolean, onBack: () -> Unit, title: String, closeIcon: Boolean = false) {
    Row(Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
        if (back) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.FacqPRO_NEW_CD_GENERIC_BACK))
            }
        } else if (closeIcon) {
            IconButton(onClick = {}, enabled = false) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.FacqPRO_NEW_COMMON_CLOSE))
            }
        }
        Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(start = 8.dp))
    }
}
