/*
 * Shows a full-size web view with a draggable scanner button on top while showScanner is true. The
 * box's maxWidth and maxHeight feed three helper objects: a lifecycle effect and a constraints
 * effect, each run by a LaunchedEffect, and a drag handler on the button's pointer input. All
 * three, and the button's offset modifier, share the offsetX and offsetY states passed in by the
 * caller, so the caller owns the button's position.
 */
package app.searchscreen

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.theme.AppColors
import app.ui.components2.WebViewInteraction
import app.webview2.CookieSync
import app.ui.components2.WebViewContent
import app.webview2.ChannelState
import app.searchscreen.SearchScreenInteraction
import be.facq.pro.R

/**
 * Web view filling the box, with the scanner button on top while [showScanner] is set.
 */
@Composable
internal fun BoxWithConstraintsScope.ScannerSearchContent(
    lifecycleEvent: Lifecycle.State,
    verticalBound: MutableState<Dp>,
    horizontalBound: MutableState<Dp>,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    isAnimating: MutableState<Boolean>,
    targetOffset: MutableState<Boolean>,
    offsetY: MutableState<Dp>,
    offsetX: MutableState<Dp>,
    buttonSize: Dp,
    showScanner: MutableState<Boolean>,
    actions: SearchScreenInteraction,
    webViewConfig: WebViewInteraction,
    webViewInteraction: ChannelState,
    webViewUtils: CookieSync,
    isDragging: MutableState<Boolean>,
    dragThreshold: Dp,
) {
    // These come from the BoxWithConstraints scope, so a new box size recomposes this function.
    val width = maxWidth
    val height = maxHeight

    // The effect is rebuilt only when one of these four keys changes, and the other arguments are
    // captured when it is built, so a new padding or button size alone does not reach it.
    val lifecycleEffect = remember(verticalBound, height, lifecycleEvent, horizontalBound) {
        LifecycleOffsetEffect(
            verticalBound, height, horizontalPadding, verticalPadding, lifecycleEvent,
            isAnimating, targetOffset, offsetY, offsetX, buttonSize, showScanner, horizontalBound
        )
    }
    // The effect instance is also a key, so rebuilding it cancels the running coroutine and starts
    // a new one, as a lifecycle change does.
    LaunchedEffect(lifecycleEvent, lifecycleEffect)

    val constraintsEffect = remember(height, horizontalBound, verticalBound) {
        ConstraintsOffsetEffect(
            verticalPadding, height, horizontalPadding, offsetX, offsetY, horizontalBound, verticalBound
        )
    }
    // This restarts on a width change, which the remember above does not key on, as well as on
    // height or a new effect instance.
    LaunchedEffect(width, height, constraintsEffect)

    // Box children are drawn in order, so the button declared after the web view sits above it.
    Box(modifier = Modifier.fillMaxSize()) {
        WebViewContent(
            lifecycleEvent,
            webViewConfig,
            webViewInteraction,
            actions.onPayment,
            webViewConnect = webViewUtils
        )

        // Hiding the button leaves this branch and drops the interaction source and drag handler
        // remembered inside it, so showing it again creates new ones.
        if (showScanner.value) {
            val interactionSource = remember { MutableInteractionSource() }
            val scannerLabel = stringResource(R.string.FacqPRO_NEW_SEARCH_SCANNER)
            val buttonDiameter = 56.dp
            val shape = RoundedCornerShape(buttonDiameter)

            val dragHandler = remember(width, height, horizontalBound, verticalBound) {
                ScannerDragHandler(
                    isDragging, offsetX, offsetY, verticalPadding, buttonSize, width,
                    dragThreshold, horizontalPadding, height, horizontalBound, verticalBound
                )
            }

            // The offset lambda reads offsetX and offsetY during placement, so changing those
            // states moves the button without recomposing; the empty semantics block merges the
            // label into one accessibility node.
            FloatingActionButton(
                onClick = { actions.onScanClick.invoke() },
                modifier = Modifier
                    .size(buttonDiameter)
                    .offset { IntOffset(offsetX.value.roundToPx(), offsetY.value.roundToPx()) }
                    .border(1.dp, AppColors.outline, RoundedCornerShape(buttonDiameter))
                    .pointerInput(Unit, dragHandler)
                    .semantics(mergeDescendants = true) {},
                shape = shape,
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = Color.White,
                interactionSource = interactionSource,
            ) {
                Text(text = scannerLabel)
            }
        }
    }
}
