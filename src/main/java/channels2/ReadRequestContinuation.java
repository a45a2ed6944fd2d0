/*
 * Holds the buffer, text, cursor and channel of RequestCodec.readRequest between suspensions.
 * invokeSuspend saves the resumed value, sets label's sign bit to mark a resume, and re-enters
 * readRequest with null arguments and itself as the continuation.
 */
package channels2;

import continuations.BaseContinuation;

import coroutine.Continuation;

import ktor.textio.CharSequenceText;

import analytics.TokenCursor;

public final class ReadRequestContinuation extends BaseContinuation {

    public int label;

    public ParseBuffer buffer;

    public CharSequenceText text;

    public TokenCursor cursor;

    public io.ktor.utils.io.t_2 channel;

    public Object result;

    public ReadRequestContinuation(final Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return RequestCodec.readRequest(null, null, null, this);
    }
}
