/*
 * Installs a drag gesture detector on a pointer input scope. The detector receives four callbacks.
 * One of them is SnapOffsetAction, which clamps the X and Y offsets and copies them into the
 * target states. The animation flag, both offsets, both target states and the size values are
 * shared with that action, so both objects work on the same state.
 */
package app.searchscreen;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.tasks2.PointerScope;

import app.chat.ui2.ComposeLambdaDispatcher;

import app.storage.IndexedAction;

import app.anim.DragGestureDetector;

import app.chat.flow.StateUpdater;

import state.MutableState;

import base.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

/**
 * Pointer input handler that detects drags and snaps the dragged offsets back into range when released.
 */
public final class DraggableHandler implements PointerInputEventHandler {

    /**
     * Each size and padding value here is passed unchanged to SnapOffsetAction, where it decides
     * where a released item snaps to.
     */
    public final MutableState isAnimating;
    public final MutableState offsetX;
    public final MutableState offsetY;
    public final float padding;
    public final float itemSize;
    public final float containerSize;
    public final float endPadding;
    public final float secondItemSize;
    public final float secondContainerSize;
    public final MutableState targetX;
    public final MutableState targetY;

    public DraggableHandler(MutableState isAnimating, MutableState offsetX, MutableState offsetY, float padding,
                            float itemSize, float containerSize, float endPadding, float secondItemSize, float secondContainerSize, MutableState targetX, MutableState targetY) {
        this.isAnimating = isAnimating;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.padding = padding;
        this.itemSize = itemSize;
        this.containerSize = containerSize;
        this.endPadding = endPadding;
        this.secondItemSize = secondItemSize;
        this.secondContainerSize = secondContainerSize;
        this.targetX = targetX;
        this.targetY = targetY;
    }

    @Override
    public final Object invoke(PointerScope scope, Continuation continuation) {
        // The callbacks are created fresh on each invocation. They capture the same MutableState
        // objects, so changes made during the drag are seen by the snap step.
        Object result = DragGestureDetector.detect(scope,
                new StateUpdater(isAnimating, 16),
                new SnapOffsetAction(isAnimating, offsetX, offsetY, padding, itemSize, containerSize, endPadding,
                        secondItemSize, secondContainerSize, targetX, targetY),
                new IndexedAction(20),
                new ComposeLambdaDispatcher(offsetX, scope, offsetY, 24),
                continuation);

        // If the detector suspends, the marker is passed up so the caller suspends too. Any other
        // result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
