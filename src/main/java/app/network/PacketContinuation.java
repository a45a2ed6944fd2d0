/*
 * Resumes a suspended ChannelReader.write call by storing the result, setting the sign bit of
 * label and calling write with a null first argument and this continuation.
 */
package app.network;

import app.chat4.ChannelReader;

import continuation.ContinuationImpl;

import coroutines.Continuation;

import java.io.EOFException;

public final class PacketContinuation extends ContinuationImpl {
    public io.ktor.utils.io.t_2 L$0;
    public Object L$1;
    public Record L$2;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) throws ReadException, EOFException {
        this.result = result;
        label |= 0x80000000;
        // Both ReadException and EOFException thrown by write leave invokeSuspend unchanged.
        return ChannelReader.write(null, this);
    }

    public PacketContinuation(Continuation continuation) {
        super(continuation);
    }
}
