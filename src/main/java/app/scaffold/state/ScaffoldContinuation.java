/*
 * Continuation frame for ScaffoldState.suspendUpdate. On resume it saves the result in value, sets
 * the sign bit of labelBits as a resumption marker, and calls suspendUpdate again with this frame.
 */
package app.scaffold.state;

import app.continuation.ContinuationImpl;

public final class ScaffoldContinuation extends ContinuationImpl {
    public int labelBits;
    public Object value;
    public final ScaffoldState owner;

    public ScaffoldContinuation(ScaffoldState scaffoldState, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = scaffoldState;
    }

    @Override // app.continuation.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.suspendUpdate(null, this);
    }
}
