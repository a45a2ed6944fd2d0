/*
 * Keeps the progress of ChannelOps.copy across suspensions in source, sink, buffer, position and
 * remaining. invokeSuspend stores the resumed value, sets label's sign bit to mark a resume, and
 * re-enters copy with null and zero arguments and itself.
 */
package channels2;

import bytesources.ByteSource;

import continuations.BaseContinuation;

import coroutine.Continuation;

import io.ktor.utils.io.m0;
import io.ktor.utils.io.z0_2;

public final class ChannelContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public ByteSource source;
    public z0_2 sink;
    public m0 buffer;
    public long position;
    public long remaining;

    public ChannelContinuation(final Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ChannelOps.copy(null, null, null, null, 0L, this);
    }
}
