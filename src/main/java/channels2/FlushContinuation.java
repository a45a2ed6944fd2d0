/*
 * Keeps the channel and label of ChannelOps.flush across suspensions. invokeSuspend saves the
 * resumed value, sets label's sign bit to mark a resume and calls flush again with itself.
 */
package channels2;

import bytesources.ByteSource;

import continuations.BaseContinuation;

import coroutine.Continuation;

public final class FlushContinuation extends BaseContinuation {

    public Object result;

    public int label;

    public ByteSource channel;

    public FlushContinuation(final Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ChannelOps.flush(null, null, this);
    }
}
