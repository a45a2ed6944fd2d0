/*
 * Resumes a suspended PersistedState.read call. It saves the result, marks label with its top bit
 * and calls read with the owning state and this continuation.
 */
package app.storage;

import continuation.ContinuationImpl;

public final class CacheReadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PersistedState this$0;

    public CacheReadContinuation(PersistedState persistedState, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = persistedState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A label of 2 becomes -2147483646, and its low bits are kept.
        label |= 0x80000000;
        return PersistedState.read(this$0, this);
    }
}
