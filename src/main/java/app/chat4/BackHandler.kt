/*
 * Provides Compose building blocks for a chat screen: a back-press hook, a waveform slider made of
 * a drawn track and an optional thumb, a quote-permission check, and a touch-position-to-progress
 * helper. The back hook picks whichever dispatcher owner the composition locals provide. It then
 * keeps one remembered handler per call site and attaches it through remembered effects. The
 * slider stores its measured pixel width in state, which it passes both to its drag callbacks and
 * to the thumb. The thumb turns progress and that width into a horizontal offset.
 */
package app.chat4

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.SyncStatus
import kotlin.math.min

@Composable
internal fun HandleBackPress(
        /** Whether back presses are handled */
        enabled: Boolean = true,
        /** Callback for handling back press */
        onBack: () -> Unit,
) {
        val navigationEventDispatcherOwner = LocalNavigationEventDispatcherOwner.current
        val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
        // The navigation-event owner wins when both locals are set. If neither is set,
        // requireNotNull throws IllegalArgumentException with the message below. The chosen owner
        // is later mixed into the handler key.
        val owner: Any = requireNotNull(navigationEventDispatcherOwner ?: onBackPressedDispatcherOwner) {
                "No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two."
        }
        // This has no remember keys, so the dispatcher is built once for this call site and later
        // changes to either local are not picked up.
        val dispatcher = remember {
                d.c_2(
                        navigationEventDispatcherOwner?.navigationEventDispatcher,
                        onBackPressedDispatcherOwner?.onBackPressedDispatcher,
                )
        }
        val compositeKeyHash = currentCompositeKeyHashCode
        // The handler is keyed on the composite key hash, so two HandleBackPress calls at
        // different positions get separate handlers.
        val handler = remember(dispatcher, compositeKeyHash) {
                c.i_2(c.c_2(compositeKeyHash, owner)).also { it.d = a2.m_2(19) }
        }
        // The effect lambda is remembered per handler and onBack pair, so a new one exists only
        // when either changes. SideEffect runs it after every successful composition.
        SideEffect(remember(handler, onBack) { ap.a_2(2, handler, onBack) })
        // The lambda passed here is rebuilt whenever enabled flips, so toggling enabled reaches
        // the handler.
        gf.k6_2.d(enabled, handler, null, remember(handler, enabled) { c.d_2(handler, enabled, 0) })
        // Keyed on dispatcher and handler, so the effect is disposed and re-run when either
        // changes and disposed when this call leaves composition.
        DisposableEffect(dispatcher, handler, remember(dispatcher, handler) { aw.b_2(3, dispatcher, handler) })
}

@Composable
fun WaveformSlider(
        modifier: Modifier,
        style: pp.o0_2,
        waveformData: List<Float>,
        visibleBarLimit: Int = 100,
        adjustBarWidthToLimit: Boolean = false,
        progress: Float,
        isThumbVisible: Boolean = true,
        onDragStart: (Float) -> Unit,
        onDrag: (Float) -> Unit,
        onDragStop: (Float) -> Unit,
) {
        // Wrapping progress in updated state lets the drag-stop lambda read the latest value
        // without being rebuilt on each progress change.
        val currentProgress = rememberUpdatedState(progress)
        // This holds 0 until the first size report. The thumb treats 0 as unmeasured.
        val widthPx = remember { mutableFloatStateOf(0f) }
        val isDragging = remember { mutableStateOf(false) }
        val sizedModifier = modifier.fillMaxSize().onSizeChanged(remember { kp.h_2(widthPx, 1) })
        val handleDragStart: (Offset) -> Unit = remember(onDragStart) { mo.f_2(onDragStart, isDragging, widthPx) }
        val handleDrag: (Offset) -> Unit = remember(onDrag) { kp.c_2(onDrag, widthPx, 2) }
        val handleDragStop: (Offset) -> Unit = remember(onDragStop, currentProgress) {
                c1.a_2(onDragStop, isDragging, widthPx, currentProgress, 6)
        }
        Box(modifier = sizedModifier.waveformDragGestures(isThumbVisible, handleDragStart, handleDrag, handleDragStop)) {
                WaveformTrack(
                        modifier = Modifier.fillMaxSize(),
                        style = style.b,
                        waveformData = waveformData,
                        visibleBarLimit = visibleBarLimit,
                        adjustBarWidthToLimit = adjustBarWidthToLimit,
                        progress = progress,
                )
                // With the thumb hidden, the drag modifiers are also skipped (see
                // waveformDragGestures), so the slider becomes display-only.
                if (isThumbVisible) {
                        WaveformThumb(
                                style = style.a,
                                isDragging = isDragging.value,
                                progress = progress,
                                parentWidthPx = widthPx.floatValue,
                        )
                }
        }
}

/**
 * Both pointer handlers receive onDragStop. When disabled, this returns the receiver unchanged so
 * no pointer input is installed.
 */
private fun Modifier.waveformDragGestures(
        enabled: Boolean,
        onDragStart: (Offset) -> Unit,
        onDrag: (Offset) -> Unit,
        onDragStop: (Offset) -> Unit,
): Modifier = if (enabled) {
        pointerInput(Unit, vp.q_2(onDrag, onDragStop, null, 0))
                .pointerInput(Unit, vp.q_2(onDragStart, onDragStop, null, 1))
} else {
        this
}

@Composable
fun WaveformThumb(
        modifier: Modifier = Modifier,
        style: pp.p0_2,
        isDragging: Boolean,
        progress: Float,
        parentWidthPx: Float,
) {
        // The width switches between two style values depending on whether a drag is active.
        val thumbWidth = if (isDragging) style.b else style.a
        // Centers the thumb on the progress position while keeping it inside the parent bounds
        val offsetX = if (parentWidthPx > 0f) {
                // For example, with parentWidth 200dp, thumb 4dp and progress 0.5, the offset is
                // 98dp. With progress 1.0 it would be 198dp, clamped to 196dp so the thumb stays
                // inside.
                val parentWidth = with(LocalDensity.current) { parentWidthPx.toDp() }
                (parentWidth * progress - thumbWidth / 2).coerceIn(0.dp, parentWidth - thumbWidth)
        } else {
                // Before the first measurement, the thumb sits at the left edge.
                0.dp
        }
        Box(
                modifier = modifier
                        .offset(x = offsetX)
                        .fillMaxHeight()
                        .width(thumbWidth)
                        .background(style.c, style.d)
                        .border(style.g, style.e, style.f),
        )
}

@Composable
fun WaveformTrack(
        modifier: Modifier,
        style: pp.q0_2,
        waveformData: List<Float>,
        visibleBarLimit: Int,
        adjustBarWidthToLimit: Boolean,
        progress: Float,
) {
        // Coercing the constant to 0..1 leaves it at 0.2.
        val spacingRatio = 0.2f.coerceIn(0f, 1f)
        val clampedProgress = progress.coerceIn(0f, 1f)
        // With limit 100: 40 samples and no adjust gives 40 bars, 40 samples with adjust gives 100
        // bar slots, and 150 samples gives 100.
        val barCount = if (adjustBarWidthToLimit || waveformData.size > visibleBarLimit) {
                visibleBarLimit
        } else {
                waveformData.size
        }
        // This differs from barCount only when adjusting: 40 samples with adjust gives 100 slots
        // but 40 visible bars.
        val visibleBarCount = min(visibleBarLimit, waveformData.size)
        // Re-keyed on barCount, so the stored radius resets to zero whenever the bar count
        // changes.
        val cornerRadius = remember(barCount) { mutableStateOf(CornerRadius.Zero) }
        Canvas(
                modifier = modifier,
                onDraw = remember(
                        visibleBarLimit,
                        spacingRatio,
                        barCount,
                        clampedProgress,
                        visibleBarCount,
                        cornerRadius,
                        waveformData,
                        style,
                ) {
                        mo.c_2(
                                spacingRatio,
                                barCount,
                                clampedProgress,
                                visibleBarCount,
                                visibleBarLimit,
                                waveformData,
                                style,
                                cornerRadius,
                        )
                },
        )
}

/**
 * This is true only when the message has finished syncing and the user holds the "quote-message"
 * capability. Pending or failed messages cannot be quoted.
 */
internal fun ro.a_2.canQuoteMessage(message: Message, ownCapabilities: Set<String>) =
        message.syncStatus == SyncStatus.COMPLETED && ownCapabilities.contains("quote-message")

/**
 * For example, total 200 and x 50 gives 0.25, and x -10 clamps to 0. A non-positive total returns
 * 0 instead of dividing.
 */
fun downloadProgress(total: Float, position: Offset): Float =
        if (total > 0f) (position.x / total).coerceIn(0f, 1f) else 0f
