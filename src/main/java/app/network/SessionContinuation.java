/*
 * Resumes a suspended ResponseWriter.write call by recording the result, setting the sign bit of
 * label and calling write with two null arguments and itself.
 */
package app.network;

import app.chat4.ResponseWriter;

import continuation.ContinuationImpl;

import coroutines.Continuation;

public final class SessionContinuation extends ContinuationImpl {
    public io.ktor.utils.io.m0 L$0;
    public Message L$1;
    public int I$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit changes, so label 2 becomes 0x80000002.
        label |= 0x80000000;
        return ResponseWriter.write(null, null, this);
    }

    public SessionContinuation(Continuation continuation) {
        super(continuation);
    }
}
