/*
 * Continuation frame for PagerState.scroll. On resume it stores the result in resultValue, sets
 * the sign bit of labelBits to flag a resumption, and calls scroll again with null arguments and
 * this frame. Its context, session and owner fields are slots for state kept across suspension.
 */
package app.pager.layout;

import app.core.handlers.DragSession;

import app.continuation.BaseContinuation;
import app.continuation.ContinuationImpl;

public final class InvokeSuspendTwo extends ContinuationImpl {
    public int labelBits;
    public BaseContinuation context;
    public DragSession session;
    public PagerState owner;
    public Object resultValue;
    public final PagerState owner2;

    public InvokeSuspendTwo(PagerState pagerState, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner2 = pagerState;
    }

    @Override // app.continuation.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return PagerState.scroll(this.owner2, null, null, this);
    }
}
