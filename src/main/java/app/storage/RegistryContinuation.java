/*
 * Resumes a suspended RegistryStore.collect call. It stores the result, marks label with its sign
 * bit and calls collect on the owning store with a null first argument and itself.
 */
package app.storage;

import continuation.ContinuationImpl;

import coroutines.Continuation;

public final class RegistryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RegistryStore this$0;

    public RegistryContinuation(RegistryStore registryStore, Continuation continuation) {
        super(continuation);
        this.this$0 = registryStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting bit 31 leaves a label of 3 readable as 3 in its low bits.
        label |= 0x80000000;
        // Whatever collect returns, including COROUTINE_SUSPENDED, is passed back to the
        // caller.
        return this$0.collect(null, this);
    }
}
