/*
 * Carries the state of SafeCallRunner.fold between suspensions in runner, state, input and result.
 * invokeSuspend saves the resumed value, sets label's sign bit to mark a resume, and calls fold
 * with null for its two leading arguments and itself as the continuation.
 */
package app.result;

import continuations.BaseContinuation;

import coroutine.Continuation;

import functions.Function2;

public final class AwaitContinuation extends BaseContinuation {

    public int label;

    public SafeCallRunner runner;

    public final SafeCallRunner caller;

    public Object input;

    public Function2 state;

    public Object result;

    public AwaitContinuation(final SafeCallRunner caller, final Continuation $completion) {
        super($completion);
        this.caller = caller;
    }

    @Override
    public final Object invokeSuspend(Object params) {
        this.result = params;
        this.label |= Integer.MIN_VALUE;
        return this.caller.fold(null, null, this);
    }
}
