/*
 * Resumes a suspended HttpTransport.complete call by storing the delivered result, setting the top
 * bit of label and calling complete again with this continuation.
 */
package app.network;

import continuation.ContinuationImpl;

public final class CompletionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HttpTransport this$0;

    public CompletionContinuation(HttpTransport httpTransport, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = httpTransport;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes; a label of 3 keeps 3 in its low bits.
        label |= 0x80000000;
        return this$0.complete(this);
    }
}
