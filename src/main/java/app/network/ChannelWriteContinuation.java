/*
 * Resumes a suspended ChannelProcessor.writeTo call. It stores the result, sets the sign bit of
 * label and re-enters writeTo with the owning processor and itself.
 */
package app.network;

import bytes.BytePacket;
import bytes.ByteSink;

import continuation.ContinuationImpl;

public final class ChannelWriteContinuation extends ContinuationImpl {
    public int label;
    public io.ktor.utils.io.m0 L$0;
    public ByteSink L$1;
    public BytePacket L$2;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public long J$0;
    public Object result;
    public final ChannelProcessor this$0;

    public ChannelWriteContinuation(ChannelProcessor channelProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = channelProcessor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The low 31 bits are kept, so label 5 becomes 0x80000005.
        label |= 0x80000000;
        // The middle argument is passed as null.
        return ChannelProcessor.writeTo(this$0, null, this);
    }
}
