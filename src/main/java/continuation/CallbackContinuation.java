package continuation;

import app.storage.Navigator;

import gy.Continuation;

import iy.ContinuationImpl;

/**
 * Continuation that re-enters {@code navigate} when its coroutine is resumed.
 */
public final class CallbackContinuation extends ContinuationImpl {
    public final Navigator this$0;
    public Object result;
    public int label;

    public CallbackContinuation(Navigator navigator, Continuation continuation) {
        super(continuation);
        this.this$0 = navigator;
    }

    @Override // iy.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering navigate with this continuation as its
        // only state.
        this.label |= Integer.MIN_VALUE;
        // Reports whatever navigate returns, suspension included.
        return this.this$0.navigate(null, this);
    }
}
