/*
 * Resumes a suspended HttpTransport.close call. It saves the result, sets the top bit of label and
 * calls close on the owning transport with itself.
 */
package app.network;

import body.RequestBody;

import continuation.ContinuationImpl;

public final class ClosingContinuation extends ContinuationImpl {
    public RequestBody L$0;
    public Object result;
    public int label;
    public final HttpTransport this$0;

    public ClosingContinuation(HttpTransport httpTransport, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = httpTransport;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the lower bits, so label 1 becomes 0x80000001.
        label |= 0x80000000;
        return this$0.close(this);
    }
}
