/*
 * Resumes a suspended SendPipeline.send call. It saves the result, sets the top bit of label and
 * calls send with five null arguments and this continuation, which is the only real value passed.
 */
package app.network;

import app.chat4.SendPipeline;

import continuation.ContinuationImpl;

import coroutines.Continuation;
import coroutines.ExecutionContext;

public final class SendContinuation extends ContinuationImpl {
    public io.ktor.network.sockets.k L$0;
    public ExecutionContext L$1;
    public HttpTransport L$2;
    public Throwable L$3;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting bit 31 turns label 1 into 0x80000001 without touching bit 0.
        label |= 0x80000000;
        return SendPipeline.send(null, null, null, null, null, this);
    }

    public SendContinuation(Continuation continuation) {
        super(continuation);
    }
}
