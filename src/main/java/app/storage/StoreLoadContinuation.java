/*
 * Resumes a suspended PersistedValue.collect call. It records the delivered result, sets the top
 * bit of label and re-enters collect on the owning value with a null first argument and this
 * continuation.
 */
package app.storage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class StoreLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PersistedValue this$0;

    public StoreLoadContinuation(PersistedValue persistedValue, Continuation continuation) {
        super(continuation);
        this.this$0 = persistedValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With 0x80000000 OR-ed in, label 2 reads as -2147483646.
        label |= 0x80000000;
        // Whatever collect returns, including COROUTINE_SUSPENDED, is passed back to the
        // caller.
        return this$0.collect(null, this);
    }
}
