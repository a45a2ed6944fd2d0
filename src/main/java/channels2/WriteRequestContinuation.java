/*
 * Holds the cursor, encoding, encoder, text, channel and offset of RequestCodec.writeRequest
 * across suspensions. invokeSuspend saves the resumed value, sets label's sign bit to mark that
 * this frame is resuming, and re-enters writeRequest with itself as the continuation.
 */
package channels2;

import continuations.BaseContinuation;

import coroutine.Continuation;

import ktor.textio.CharSequenceText;
import textio.TextEncoder;

import analytics.TokenCursor;

public final class WriteRequestContinuation extends BaseContinuation {

    public TokenCursor cursor;

    public String encoding;

    public TextEncoder encoder;

    public CharSequenceText text;

    public io.ktor.utils.io.t_2 channel;

    public int label;

    public int offset;

    public Object result;

    public WriteRequestContinuation(final Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return RequestCodec.writeRequest(null, this);
    }
}
