/*
 * Resumes a suspended ChannelReader.read call. It keeps the result, marks label with its top bit
 * and calls read with a null first argument and itself.
 */
package app.network;

import app.chat4.ChannelReader;

import codec.Decoder;

import continuation.ContinuationImpl;

import coroutines.Continuation;

import java.io.EOFException;

public final class DecodeContinuation extends ContinuationImpl {
    public Decoder L$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) throws EOFException {
        this.result = result;
        label |= 0x80000000;
        // An EOFException thrown by read propagates out of invokeSuspend unchanged.
        return ChannelReader.read(null, this);
    }

    public DecodeContinuation(Continuation continuation) {
        super(continuation);
    }
}
