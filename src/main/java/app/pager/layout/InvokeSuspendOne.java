/*
 * Continuation frame for PagerState.animateScrollTo. On resume it stores the result, sets the sign
 * bit of labelBits to mark a resumption, and calls animateScrollTo again with this frame.
 */
package app.pager.layout;

import app.animation.RangedValue;

import app.continuation.ContinuationImpl;

public final class InvokeSuspendOne extends ContinuationImpl {
    public int labelBits;
    public RangedValue continuation;
    public Object resultValue;
    public int resultCode;
    public final PagerState owner;

    public InvokeSuspendOne(PagerState pagerState, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = pagerState;
    }

    @Override // app.continuation.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.animateScrollTo(0, null, this);
    }
}
