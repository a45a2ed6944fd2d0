/*
 * Shows a user's card as a Code128 barcode in Compose and controls the window brightness around
 * it, with a CameraX preview-and-analysis binder alongside. showMyCardScreen loads the card
 * through the view model, then chooses by orientation. In portrait it shows the details panel,
 * where a tap toggles full brightness; in any other orientation it shows the large barcode, where
 * a tap pops the back stack. The brightness choice lives in a saveable flag that
 * setScreenBrightness writes into the Activity window after each recomposition, and it is reset on
 * dispose. bindCameraPreview stands apart: it binds preview and analysis use cases to the current
 * lifecycle owner and unbinds them when it leaves composition.
 */
@file:JvmName("CardScreens")
package app.chat.support

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import barcode.BarcodeType
import barcode.rememberBarcodePainter
import be.facq.pro.R
import common.BaseScreen
import common.SectionHeader
import common.TrackScreen
import app.screen.isTabletScreen
import io.uad.template.domain.entity.user.UserEntity
import io.uad.template.presentation.screens.mycard.MyCardScreenScreenArgs
import mycard.CardScreenContent
import mycard.MyCardViewModel
import org.koin.androidx.compose.koinViewModel
import scanner.CameraAnalyzer
import scanner.CameraLensFacing
import app.scaffold.MainScaffoldScope
import app.scaffold.currentOrientation
import theme.AppTheme
import theme.DefaultPadding
import theme.barcodeText
import theme.cardTitle

@Composable
fun bindCameraPreview(
    modifier: Modifier,
    analyzer: CameraAnalyzer,
    cameraLensFacing: CameraLensFacing
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on context, so one provider future is fetched per context; that same future is used
    // both to bind and to unbind on dispose.
    val cameraProviderFuture = remember(context) {
        ProcessCameraProvider.getInstance(context)
    }
    // Unkeyed, so the same Preview use case survives recomposition and stays attached to the
    // surface set in the AndroidView factory.
    val preview = remember {
        Preview.Builder().build()
    }
    // Maps the enum to the CameraX lens constant; it is rebuilt only when the lens setting
    // changes, and that in turn triggers a fresh bind below.
    val cameraSelector = remember(cameraLensFacing) {
        CameraSelector.Builder()
            .requireLensFacing(
                when (cameraLensFacing) {
                    CameraLensFacing.FRONT -> CameraSelector.LENS_FACING_FRONT
                    CameraLensFacing.BACK -> CameraSelector.LENS_FACING_BACK
                }
            )
            .build()
    }
    // The analyzer is given the main thread executor, so each frame's analysis runs on the UI
    // thread.
    val imageAnalysis = remember(context, analyzer) {
        ImageAnalysis.Builder().build().apply {
            setAnalyzer(ContextCompat.getMainExecutor(context), analyzer)
        }
    }
    // Built once per provider future, analysis use case and lens selector, so a new analyzer or
    // lens binds again.
    // unbindAll runs first so binding again does not collide with use cases already bound. get()
    // blocks until the provider is ready.
    val cameraResult = remember(cameraProviderFuture, imageAnalysis, cameraSelector) {
        // A thrown failure is caught and logged, leaving a failed Result, so the torch step below
        // gets null and does nothing.
        runCatching {
            cameraProviderFuture.get().unbindAll()
            cameraProviderFuture.get().bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageAnalysis)
        }.onFailure { error ->
            Log.e("CAMERA", "Camera bind error ${error.localizedMessage}", error)
        }
    }
    // The torch is kept switched off for the bound camera
    LaunchedEffect(cameraResult, false) {
        cameraResult.getOrNull()?.cameraControl?.enableTorch(false)
    }
    // Keyed on the future, so this runs when the composable leaves composition or the context
    // changes; unbindAll clears every use case bound to the provider, not only the ones bound
    // here.
    DisposableEffect(cameraProviderFuture) {
        onDispose {
            cameraProviderFuture.get().unbindAll()
        }
    }
    AndroidView(
        factory = { viewContext ->
            PreviewView(viewContext).also {
                // The factory runs once per view, so the surface provider is set only when the
                // PreviewView is created; the remembered preview keeps it afterwards.
                preview.setSurfaceProvider(it.surfaceProvider)
            }
        },
        modifier = modifier.fillMaxSize(1f)
    )
}

@Composable
fun showBarcodeCard(
    cardData: UserEntity,
    getPhoneDialClickListener: () -> Int,
    showBarcode: () -> Unit,
) {
    val black = Color.Black

    // A tap anywhere on the white column calls showBarcode; showMyCardScreen passes a lambda that
    // pops the back stack.
    Column(
        modifier = Modifier
            .clickable(onClick = showBarcode)
            .background(Color.White, RectangleShape),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        val painter = rememberBarcodePainter(cardData.cardNumber, BarcodeType.Code128, SolidColor(black))
        val cardNumber = stringResource(R.string.FacqPRO_NEW_NAV_PURCHASING_CARD)
        // The lambda's value is compared with Configuration orientation constants: portrait on a
        // phone gives a weight of 1f (full width), while portrait on a tablet or any other
        // orientation gives 0.5f (half width).
        val cardNumberLength = getPhoneDialClickListener.invoke()
        val weight = when (cardNumberLength) {
            Configuration.ORIENTATION_PORTRAIT -> if (!isTabletScreen()) 1f else 0.5f
            else -> 0.5f
        }
        // Width comes from the weight and height from the 197:86 ratio, about 2.29. Outside
        // portrait the ratio is matched against the height constraint first. FillBounds stretches
        // the painter to fill that box.
        Image(
            painter = painter,
            contentDescription = cardNumber,
            // 197:86 barcode proportions
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(weight)
                .padding(DefaultPadding)
                .aspectRatio(
                    2.2906976f,
                    getPhoneDialClickListener.invoke() != Configuration.ORIENTATION_PORTRAIT
                ),
            contentScale = ContentScale.FillBounds
        )
        // The card number is printed in black under the barcode as a readable copy.
        Text(
            text = cardData.cardNumber,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 16.dp),
            color = black,
            style = MaterialTheme.typography.barcodeText()
        )
    }
}

@Composable
fun MainScaffoldScope.showMyCardScreen(navController: NavController, modifier: Modifier = Modifier) {
    // Kept as the composition's context; setScreenBrightness acts only when this is an Activity.
    val applicationContext = LocalContext.current
    val viewModel = koinViewModel<MyCardViewModel>()
    val state by viewModel.state.collectAsState()
    // Keyed on Unit, so it runs once on entering composition and not on recomposition; the refresh
    // effect below behaves the same way.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.loadCard(navController)
    })
    TrackScreen({}, "_card", null)
    // rememberSaveable keeps the full-brightness choice across configuration changes such as
    // rotation, and the SideEffect applies it again to the new window.
    var isFullBrightness by rememberSaveable { mutableStateOf(false) }
    // Starts from currentOrientation(); the effect below copies the configuration's orientation
    // into it whenever the configuration object changes.
    var orientation = currentOrientation()
    val configuration = LocalConfiguration.current
    LaunchedEffect(key1 = configuration, block = {
        orientation = configuration.orientation
    })
    LaunchedEffect(key1 = Unit, block = {
        viewModel.refresh()
    })
    // Each distinct event value restarts the effect, which passes the event, this scaffold scope
    // and the context to handleEvent; an equal value does not restart it.
    val event = viewModel.event.value
    LaunchedEffect(key1 = event, block = {
        viewModel.handleEvent(event, this@showMyCardScreen, applicationContext)
    })
    // Runs after every successful recomposition, keeping the window in line with the saved flag,
    // for example after a rotation recreates the Activity.
    SideEffect {
        setScreenBrightness(applicationContext, isFullBrightness)
    }
    // Leaving this screen hands the window back to the system brightness.
    DisposableEffect(Unit) {
        onDispose {
            setScreenBrightness(applicationContext, false)
        }
    }
    // Nothing is drawn inside BaseScreen until state.user is non-null.
    BaseScreen(viewModel, navController, MyCardScreenScreenArgs) {
        state.user?.let { user ->
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // The tap flips the flag and writes the window at once rather than waiting for the
                // next SideEffect.
                showPurchaseCardDetails(user) {
                    isFullBrightness = !isFullBrightness
                    setScreenBrightness(applicationContext, isFullBrightness)
                }
            } else {
                // Orientation is passed as a lambda that showBarcodeCard reads for its width and
                // ratio.
                showBarcodeCard(user, { orientation }) {
                    navController.popBackStack()
                }
            }
        }
    }
}

@Composable
fun showCardContent(
    onBackClick: () -> Unit,
    onCardClick: () -> Unit,
    onShareClick: () -> Unit,
    onBrightnessClick: () -> Unit,
    orientation: () -> Int,
    onRefresh: () -> Unit
) {
    // Forwards each callback unchanged to CardScreenContent inside AppTheme.
    AppTheme {
        CardScreenContent(
            onBrightnessClick = onBrightnessClick,
            onBackClick = onBackClick,
            onRefresh = onRefresh,
            onCardClick = onCardClick,
            orientation = orientation,
            onShareClick = onShareClick
        )
    }
}

@Composable
fun showPurchaseCardDetails(
    cardData: UserEntity,
    showBarcode: () -> Unit
) {
    Column {
        // isPurchaseCard chooses both this header and the type label below.
        SectionHeader(
            text = stringResource(
                id = if (cardData.isPurchaseCard)
                    R.string.FacqPRO_NEW_PURCHASE_CARD_DESCRIPTION
                else R.string.FacqPRO_NEW_CLIENT_NUMBER_DESCRIPTION
            ),
            modifier = Modifier.padding(horizontal = DefaultPadding, vertical = 40.dp)
        )
        Text(
            text = cardData.fullName,
            modifier = Modifier
                .padding(horizontal = DefaultPadding)
                .padding(bottom = 4.dp),
            style = MaterialTheme.typography.cardTitle
        )
        // The type label is joined directly to the card number; no separator is added here.
        Text(
            text = stringResource(
                id = if (cardData.isPurchaseCard)
                    R.string.FacqPRO_NEW_PURCHASE_CARD_TYPE_PURCHASE
                else R.string.FacqPRO_NEW_PURCHASE_CARD_TYPE_CLIENT
            ) + cardData.cardNumber,
            modifier = Modifier
                .padding(top = 4.dp)
                .padding(horizontal = DefaultPadding)
                .padding(bottom = DefaultPadding),
            style = MaterialTheme.typography.barcodeText()
        )
        // The card box has a fixed aspect ratio over the padded full width, clipped 8dp rounded
        // corners, a white fill and an outline border; the whole box is the tap target.
        Column(
            modifier = Modifier
                .padding(horizontal = DefaultPadding)
                .aspectRatio(1.8268156f, false)
                .fillMaxWidth(1f)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White, RoundedCornerShape(8.dp))
                .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(8.dp))
                .align(Alignment.CenterHorizontally)
                .clickable(onClick = showBarcode),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            val black = Color.Black
            // Fixed at 197 by 86 dp; FillBounds stretches the barcode to exactly that size
            // whatever the card number's length.
            Image(
                painter = rememberBarcodePainter(cardData.cardNumber, BarcodeType.Code128, SolidColor(black)),
                contentDescription = stringResource(R.string.FacqPRO_NEW_NAV_PURCHASING_CARD),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(197.dp)
                    .height(86.dp),
                contentScale = ContentScale.FillBounds
            )
            Text(
                text = cardData.cardNumber,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 16.dp),
                color = black,
                style = MaterialTheme.typography.barcodeText()
            )
        }
    }
}

/** Raises the window brightness to the maximum, or restores the system brightness. */
fun setScreenBrightness(context: Context, checklist: Boolean) {
    // 1f requests full brightness; -1f is the window value for no override, so the system
    // brightness setting applies again.
    val messageColor = when (checklist) {
        true -> 1f
        false -> -1f
    }
    // A non-Activity context returns without changing anything.
    val activity = context as? Activity ?: return
    val checkPadding = activity.window.attributes
    checkPadding.screenBrightness = messageColor
    // Setting the attributes back notifies the window so the new brightness takes effect.
    activity.window.attributes = checkPadding
}
