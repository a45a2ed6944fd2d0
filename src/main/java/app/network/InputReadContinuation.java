/*
 * Resumes a suspended ChannelReader.readFrom call. It saves the result, sets the top bit of label
 * and re-enters readFrom with a null first argument and itself.
 */
package app.network;

import app.chat4.ChannelReader;

import continuation.ContinuationImpl;

import coroutines.Continuation;

import java.io.EOFException;

public final class InputReadContinuation extends ContinuationImpl {
    public io.ktor.utils.io.t_2 L$0;
    public int I$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) throws EOFException {
        this.result = result;
        label |= 0x80000000;
        // An EOFException from readFrom is declared and passed straight through.
        return ChannelReader.readFrom(null, this);
    }

    public InputReadContinuation(Continuation continuation) {
        super(continuation);
    }
}
