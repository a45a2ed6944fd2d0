/*
 * Resume frame for a suspended text read. Each resume stores the delivered value in input, sets
 * the sign bit of resultState, and re-enters ResponseUtils.readText with two null arguments and
 * this frame, so that call can pick up its saved state.
 */
package app.http;

import continuation.ContinuationImpl;

import coroutines.Continuation;

import java.nio.charset.CharsetDecoder;

import responses.ResponseUtils;

public final class DecodeBodyContinuation extends ContinuationImpl {
    public CharsetDecoder data;
    public Object input;
    public int resultState;

    public DecodeBodyContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.input = value;
        // flag the continuation as resumed
        this.resultState = Integer.MIN_VALUE | resultState;
        return ResponseUtils.readText(null, null, this);
    }
}
