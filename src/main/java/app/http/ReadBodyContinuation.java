/*
 * Resume frame for ResponseUtils.readBody. Each resume stores the delivered value in input, sets
 * the sign bit of resultState, and calls readBody again with a null first argument and this frame.
 */
package app.http;

import continuation.ContinuationImpl;

import coroutines.Continuation;

import responses.ResponseUtils;

public final class ReadBodyContinuation extends ContinuationImpl {
    public Object input;
    public int resultState;

    public ReadBodyContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.input = $result;
        // flag the continuation as resumed
        this.resultState |= Integer.MIN_VALUE;
        return ResponseUtils.readBody(null, this);
    }
}
