/*
 * Holds the resume state of a suspended ChannelProcessor.readInto call. On resume it records the
 * delivered result, marks label and calls readInto again with its processor and itself.
 */
package app.network;

import app.buffer.ChunkSink;

import continuation.ContinuationImpl;

import java.nio.ByteBuffer;

public final class ChannelReadContinuation extends ContinuationImpl {
    public io.ktor.utils.io.t_2 L$0;
    public ChunkSink L$1;
    public Object L$2;
    public ByteBuffer L$3;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final ChannelProcessor this$0;

    public ChannelReadContinuation(ChannelProcessor channelProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = channelProcessor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with 0x80000000 sets only the sign bit, so a label of 2 becomes -2147483646 and its
        // low bits stay 2.
        label |= 0x80000000;
        // Null fills the middle argument; only the processor and this continuation are passed as
        // values.
        return ChannelProcessor.readInto(this$0, null, this);
    }
}
