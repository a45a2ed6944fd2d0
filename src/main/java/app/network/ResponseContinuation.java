/*
 * Resumes a suspended HttpTransport.awaitResponse call. It stores the delivered result, sets the
 * sign bit of label and calls awaitResponse on the owning transport with itself.
 */
package app.network;

import continuation.ContinuationImpl;

public final class ResponseContinuation extends ContinuationImpl {
    public Frame L$0;
    public HttpTransport L$1;
    public int I$0;
    public Object result;
    public int label;
    public final HttpTransport this$0;

    public ResponseContinuation(HttpTransport httpTransport, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = httpTransport;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR leaves the low bits intact, so label 4 reads back as 4 once the top bit is
        // cleared.
        label |= 0x80000000;
        return this$0.awaitResponse(this);
    }
}
