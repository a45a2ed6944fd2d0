/*
 * Holds the suspended state of DefaultCall.await: call, input and label survive between
 * suspensions, and invokeSuspend stores the resumed value, sets label's sign bit to mark a resume
 * and re-enters await with itself.
 */
package app.result;

import continuations.BaseContinuation;

import coroutine.Continuation;

public final class AwaitCallContinuation extends BaseContinuation {

    public DefaultCall call;

    public Object input;

    public final DefaultCall owner;

    public int label;

    @Override
    public final Object invokeSuspend(Object params) {
        this.input = params;
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(this);
    }

    public AwaitCallContinuation(final DefaultCall owner, final Continuation $completion) {
        super($completion);
        this.owner = owner;
    }
}
