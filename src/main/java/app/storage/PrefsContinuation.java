/*
 * Resumes a suspended PrefsStore.load call by recording the result, setting the sign bit of label
 * and calling load with a null first argument and this continuation.
 */
package app.storage;

import continuation.ContinuationImpl;

import coroutines.Continuation;

public final class PrefsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PrefsStore this$0;

    public PrefsContinuation(PrefsStore prefsStore, Continuation continuation) {
        super(continuation);
        this.this$0 = prefsStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 2 becomes 0x80000002, and only bit 31 changes.
        label |= 0x80000000;
        return this$0.load(null, this);
    }
}
