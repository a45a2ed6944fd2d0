/*
 * Resumes a suspended PersistedValue.fetch call by storing the result, setting the sign bit of
 * label and calling fetch with the owning value and itself.
 */
package app.storage;

import continuation.ContinuationImpl;

public final class CacheFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PersistedValue this$0;

    public CacheFetchContinuation(PersistedValue persistedValue, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = persistedValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR changes only bit 31, so label 1 becomes 0x80000001.
        label |= 0x80000000;
        return PersistedValue.fetch(this$0, this);
    }
}
