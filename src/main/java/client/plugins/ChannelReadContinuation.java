/*
 * Continuation for ReadLoopSupport.read: on resume it stores the result, sets the sign bit of
 * label and calls read again with a null channel, returning read's result.
 */
package client.plugins;

import gy.Continuation;

import iy.ContinuationImpl;

public final class ChannelReadContinuation extends ContinuationImpl {
    public io.ktor.utils.io.t_2 channel;
    public Object result;
    public int label;

    public ChannelReadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // iy.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the lower bits of label and marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return ReadLoopSupport.read(null, this);
    }
}
