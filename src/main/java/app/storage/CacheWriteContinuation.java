/*
 * Resumes a suspended PersistedValue.collect call. It saves the delivered result, sets the top bit
 * of label and calls collect again on the owning value with a null first argument and itself.
 */
package app.storage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CacheWriteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PersistedValue this$0;

    public CacheWriteContinuation(PersistedValue persistedState, Continuation continuation) {
        super(continuation);
        this.this$0 = persistedState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the low 31 bits, so label 1 becomes 0x80000001.
        label |= 0x80000000;
        // Whatever collect returns, including COROUTINE_SUSPENDED, is passed back to the
        // caller.
        return this$0.collect(null, this);
    }
}
