/*
 * Prepares the search sheet and then reveals it or resets it, depending on the lifecycle state
 * captured at construction. It first gives the offset state a starting height if it has none. When
 * resumed with no pending work, it marks the sheet as animating, saves the offset and launches
 * ValueAnimationTask on the captured scope. In any other lifecycle state it clears the pending
 * flag and the reveal flag without animating. Both branches set the same target offset.
 */
package app.searchscreen;

import androidx.lifecycle.Lifecycle;

import base.Unit;

import results.ResultChecks;

import scopes.ComposeScope;
import scopes.CoroutineLauncher;

import functions.Function2;

import state.MutableState;

import coroutines.Continuation;

import continuations.BaseContinuation;

import intrinsics.CoroutineSingletons;

import units.Dimension;

/**
 * Coroutine body that initialises the sheet offset and, depending on the lifecycle state,
 * starts the reveal animation or resets the sheet state.
 */
public final class SearchSheetAnimation extends BaseContinuation implements Function2 {

    /**
     * Receives the coroutine scope in create and is read in invokeSuspend as the scope for
     * launching the animation. It is the only field that is not final.
     */
    public Object scope;
    public final MutableState offset;
    public final float containerHeight;
    public final float topPadding;
    public final float bottomPadding;
    public final Lifecycle.State lifecycleState;
    public final MutableState pendingState;
    public final MutableState isAnimating;
    public final MutableState lastOffset;
    public final MutableState targetOffset;
    public final float peekHeight;
    public final MutableState revealState;
    public final MutableState scrollState;

    public SearchSheetAnimation(MutableState offset, float containerHeight, float topPadding, float bottomPadding, Lifecycle.State lifecycleState, MutableState pendingState, MutableState isAnimating,
                                MutableState lastOffset, MutableState targetOffset, float peekHeight, MutableState revealState, MutableState scrollState, Continuation continuation) {
        super(2, continuation);
        this.offset = offset;
        this.containerHeight = containerHeight;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.lifecycleState = lifecycleState;
        this.pendingState = pendingState;
        this.isAnimating = isAnimating;
        this.lastOffset = lastOffset;
        this.targetOffset = targetOffset;
        this.peekHeight = peekHeight;
        this.revealState = revealState;
        this.scrollState = scrollState;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        SearchSheetAnimation animation = new SearchSheetAnimation(offset, containerHeight, topPadding, bottomPadding, lifecycleState,
                pendingState, isAnimating, lastOffset, targetOffset, peekHeight, revealState, scrollState, continuation);
        animation.scope = scope;
        return animation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ComposeScope coroutineScope = (ComposeScope) scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        // A zero or negative offset counts as unset. Example: containerHeight 900, topPadding 40
        // and bottomPadding 60 give 900 - 40 - 60 = 800.
        if (Dimension.compare(((Dimension) offset.getValue()).value, 0) <= 0) {
            float h = containerHeight - topPadding;
            h -= bottomPadding;
            offset.setValue(new Dimension(h));
        }

        if (lifecycleState == Lifecycle.State.RESUMED) {
            // If a reveal is already pending, this branch does nothing, so it never starts a
            // second animation on top of one that is running.
            if (!(Boolean) pendingState.getValue()) {
                isAnimating.setValue(true);
                // The offset is saved before the animation starts, so the value in lastOffset is
                // the one from before the reveal.
                lastOffset.setValue(offset.getValue());
                // Example: peekHeight 120 gives a target of -120 - 100 = -220.
                float ho = -peekHeight;
                ho -= 100;
                targetOffset.setValue(new Dimension(ho));
                // The task gets the same reveal, target, scroll, pending and animating states, so
                // the states it changes are the ones this body has just set.
                CoroutineLauncher.launch(coroutineScope, null, null,
                        new ValueAnimationTask(revealState, targetOffset, scrollState, pendingState, isAnimating, null), 3);
            }
        } else {
            // Outside RESUMED nothing is launched. The pending and reveal flags are cleared and
            // the target is set by the same formula as in the resumed branch.
            pendingState.setValue(false);
            float ho = -peekHeight;
            ho -= 100;
            targetOffset.setValue(new Dimension(ho));
            revealState.setValue(false);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((SearchSheetAnimation) create((Continuation) continuation, (ComposeScope) receiver)).invokeSuspend(Unit.INSTANCE);
    }
}
