/*
 * Snaps a released item back inside its bounds on each axis and then publishes the result. It
 * clears the animation flag and reads both offsets. A negative value goes to the start padding. A
 * value whose far edge passes the container goes to the end bound. The final X and Y are written
 * to both the offset states and the target states.
 */
package app.searchscreen;

import base.Unit;

import functions.ActionCallback;

import state.MutableState;

import units.Dimension;

/**
 * Interaction handler that contains the update to snap the appropriate item to the valid position when releasing.
 */
public final class SnapOffsetAction implements ActionCallback {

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

    public SnapOffsetAction(MutableState isAnimating, MutableState offsetX, MutableState offsetY, float padding,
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
    public final Object invoke() {
        float newX;
        // The animation flag is cleared before clamping, so it is already false when the new
        // positions are written.
        isAnimating.setValue(false);
        newX = ((Dimension) offsetX.getValue()).value;
        float newY = ((Dimension) offsetY.getValue()).value;

        // Worked example for X: a value of -5 becomes padding, say 16. A value of 300 with
        // itemSize 80 in a containerSize of 360 reaches 380 > 360, so it becomes 360 - 80 -
        // endPadding (16) = 264.
        if (Dimension.compare(newX, 0) < 0) {
            newX = padding;
        } else if (Dimension.compare(newX + itemSize, containerSize) > 0) {
            newX = containerSize - itemSize;
            newX -= endPadding;
        }

        // Y uses the second item and container sizes. Its end bound subtracts padding rather than
        // endPadding: for example 640 - 100 - 16 = 524.
        if (Dimension.compare(newY, 0) < 0) {
            newY = padding;
        } else if (Dimension.compare(newY + secondItemSize, secondContainerSize) > 0) {
            newY = secondContainerSize - secondItemSize;
            newY -= padding;
        }

        // Offsets and targets get the same clamped values, so they match after release.
        offsetX.setValue(new Dimension(newX));
        offsetY.setValue(new Dimension(newY));

        targetX.setValue(new Dimension(newX));
        targetY.setValue(new Dimension(newY));
        return Unit.INSTANCE;
    }
}
