/*
 * Resumes a suspended ReadSupport.read call. It records the result, marks label with its top bit
 * and calls read with three null arguments and itself.
 */
package app.network;

import app.chat4.ReadSupport;

import continuation.ContinuationImpl;

import coroutines.Continuation;

import java.io.IOException;

public final class ReadContinuation extends ContinuationImpl {
    public io.ktor.network.sockets.h_2 L$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) throws IOException {
        this.result = result;
        label |= 0x80000000;
        // An IOException from read propagates to whoever resumed this continuation.
        return ReadSupport.read(null, null, null, this);
    }

    public ReadContinuation(Continuation continuation) {
        super(continuation);
    }
}
