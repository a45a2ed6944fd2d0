/*
 * Sets the sheet's top and bottom offsets from a top anchor and the container's usable height. It
 * runs as a coroutine body that never suspends. Each run writes the same two values into two pairs
 * of shared states: the offset states and the anchor states.
 */
package app.searchscreen;

import base.Unit;

import results.ResultChecks;

import scopes.ComposeScope;

import functions.Function2;

import state.MutableState;

import coroutines.Continuation;

import continuations.BaseContinuation;

import intrinsics.CoroutineSingletons;

import units.Dimension;

/**
 * Coroutine body that updates the sheet anchors.
 * Updates the sheet anchors based on the container height and top anchor.
 */
public final class AnchorsUpdate extends BaseContinuation implements Function2 {

    public final float topAnchor;
    public final float containerHeight;
    public final float bottomPadding;
    public final MutableState topOffset;
    public final MutableState bottomOffset;
    public final MutableState topAnchorState;
    public final MutableState bottomAnchorState;

    /**
     * The 2 passed to the base constructor is the arity of the invoke(receiver, continuation)
     * form.
     */
    public AnchorsUpdate(float topAnchor, float containerHeight, float bottomPadding, MutableState topOffset, MutableState bottomOffset, MutableState topAnchorState, MutableState bottomAnchorState, Continuation continuation) {
        super(2, continuation);
        this.topAnchor = topAnchor;
        this.containerHeight = containerHeight;
        this.bottomPadding = bottomPadding;
        this.topOffset = topOffset;
        this.bottomOffset = bottomOffset;
        this.topAnchorState = topAnchorState;
        this.bottomAnchorState = bottomAnchorState;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new AnchorsUpdate(topAnchor, containerHeight, bottomPadding, topOffset, bottomOffset, topAnchorState, bottomAnchorState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        // Worked example: containerHeight 800 and bottomPadding 50 leave 750. With topAnchor 200
        // the bottom value is 750 - 200 = 550.
        float containerAvailableHeight = containerHeight - bottomPadding;

        float adjustedTopAnchor = containerAvailableHeight - topAnchor;

        // The offset and anchor states get the same pair of values, so they agree as soon as this
        // body returns.
        topOffset.setValue(new Dimension(topAnchor));
        bottomOffset.setValue(new Dimension(adjustedTopAnchor));

        topAnchorState.setValue(new Dimension(topAnchor));
        bottomAnchorState.setValue(new Dimension(adjustedTopAnchor));

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // Runs the body directly with Unit as the resumed result, because this body has no
        // suspension point to resume from.
        return ((AnchorsUpdate) create((Continuation) continuation, (ComposeScope) receiver)).invokeSuspend(Unit.INSTANCE);
    }
}
