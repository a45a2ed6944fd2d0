/*
 * Holds the array, offset, length, count and writer of CacheEntry.writeBytes across suspensions.
 * invokeSuspend saves the resumed value, sets label's sign bit and re-enters writeBytes with null
 * and zero arguments and itself.
 */
package channels2;

import continuations.BaseContinuation;

import coroutine.Continuation;

import io.ktor.utils.io.m0;

public final class WriteBytesContinuation extends BaseContinuation {

    public byte[] bytes;

    public int count;

    public int length;

    public int offset;

    public int label;

    public Object result;

    public m0 writer;

    public WriteBytesContinuation(final Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CacheEntry.writeBytes(null, null, 0, 0, this);
    }
}
