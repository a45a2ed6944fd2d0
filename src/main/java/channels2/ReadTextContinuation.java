/*
 * Holds the channel, builder, reader and failure of CacheEntry.readText, plus its remaining and
 * total counts, across suspensions. invokeSuspend saves the resumed value, sets label's sign bit,
 * and re-enters readText with itself.
 */
package channels2;

import continuations.BaseContinuation;

import coroutine.Continuation;

import io.ktor.utils.io.m0;

public final class ReadTextContinuation extends BaseContinuation {

    public io.ktor.utils.io.t_2 channel;

    public StringBuilder builder;

    public Throwable failure;

    public m0 reader;

    public long remaining;

    public int label;

    public Object result;

    public long total;

    public ReadTextContinuation(final Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CacheEntry.readText(null, null, this);
    }
}
