/*
 * Keeps the state of ChannelOps.readByte, including text, between suspensions. invokeSuspend
 * records the resumed value, sets label's sign bit and re-enters readByte, letting its
 * EOFException propagate.
 */
package channels2;

import continuations.BaseContinuation;

import coroutine.Continuation;

import java.io.EOFException;

import ktor.textio.CharSequenceText;

public final class EofContinuation extends BaseContinuation {

    public int label;

    public Object result;

    public CharSequenceText text;

    public EofContinuation(final Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) throws EOFException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ChannelOps.readByte(null, this);
    }
}
