package app.searchscreen

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The Scanner button's placement effects used by ScannerSearchContent (the jobs of the lowered
// SearchSheetAnimation.java, AnchorsUpdate.java, DraggableHandler.java and SnapOffsetAction.java).

/**
 * Places the button's vertical position once (the container height less both paddings) and, when
 * the screen is resumed and the reveal has not run yet, slides the button in from off the left
 * edge to [scrollState]'s position ([ValueAnimationTask]); otherwise the reveal is reset.
 */
fun LifecycleOffsetEffect(
    offset: MutableState<Dp>,
    containerHeight: Dp,
    topPadding: Dp,
    bottomPadding: Dp,
    lifecycleState: Lifecycle.State,
    pendingState: MutableState<Boolean>,
    isAnimating: MutableState<Boolean>,
    lastOffset: MutableState<Dp>,
    targetOffset: MutableState<Dp>,
    peekHeight: Dp,
    revealState: MutableState<Boolean>,
    scrollState: MutableState<Dp>,
): suspend CoroutineScope.() -> Unit = {
    if (offset.value <= 0.dp) offset.value = containerHeight - topPadding - bottomPadding
    if (lifecycleState == Lifecycle.State.RESUMED) {
        if (!pendingState.value) {
            isAnimating.value = true
            lastOffset.value = offset.value
            targetOffset.value = -peekHeight - 100.dp
            launch { ValueAnimationTask(revealState, targetOffset, scrollState, pendingState, isAnimating).run() }
        }
    } else {
        pendingState.value = false
        targetOffset.value = -peekHeight - 100.dp
        revealState.value = false
    }
}

/**
 * On a new container size, puts the button at [topAnchor] from the left and at the container's
 * bottom less [bottomPadding] and [topAnchor], and keeps that as its resting position.
 */
fun ConstraintsOffsetEffect(
    topAnchor: Dp,
    containerHeight: Dp,
    bottomPadding: Dp,
    topOffset: MutableState<Dp>,
    bottomOffset: MutableState<Dp>,
    topAnchorState: MutableState<Dp>,
    bottomAnchorState: MutableState<Dp>,
): suspend CoroutineScope.() -> Unit = {
    val bottom = containerHeight - bottomPadding - topAnchor
    topOffset.value = topAnchor
    bottomOffset.value = bottom
    topAnchorState.value = topAnchor
    bottomAnchorState.value = bottom
}

/**
 * Drags the button with the finger; on release a button past an edge snaps back inside it (to
 * [padding] from the left or top, or to the right or bottom edge less its size and padding), and
 * the place it ends at becomes its resting position.
 */
fun ScannerDragHandler(
    isAnimating: MutableState<Boolean>,
    offsetX: MutableState<Dp>,
    offsetY: MutableState<Dp>,
    padding: Dp,
    itemSize: Dp,
    containerSize: Dp,
    endPadding: Dp,
    secondItemSize: Dp,
    secondContainerSize: Dp,
    targetX: MutableState<Dp>,
    targetY: MutableState<Dp>,
): suspend PointerInputScope.() -> Unit = {
    detectDragGestures(
        onDragStart = { isAnimating.value = true },
        onDragEnd = {
            isAnimating.value = false
            var x = offsetX.value
            var y = offsetY.value
            if (x < 0.dp) x = padding else if (x + itemSize > containerSize) x = containerSize - itemSize - endPadding
            if (y < 0.dp) y = padding else if (y + secondItemSize > secondContainerSize) y = secondContainerSize - secondItemSize - padding
            offsetX.value = x
            offsetY.value = y
            targetX.value = x
            targetY.value = y
        },
    ) { change, dragAmount ->
        change.consume()
        offsetX.value += dragAmount.x.toDp()
        offsetY.value += dragAmount.y.toDp()
    }
}
