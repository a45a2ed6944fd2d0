/*
 * Resume frame for ChatStateHandler.executeRequest. It keeps the call, the response and two int
 * counters across a suspension. On resume it stores the value in input, sets the sign bit of
 * resultState, and re-enters executeRequest with only itself.
 */
package app.http;

import call.HttpClientCall;

import continuation.ContinuationImpl;

import app.chat7.ChatStateHandler;

public final class ProcessContinuation extends ContinuationImpl {
    public HttpClientCall call;
    public Object input;
    public int limit;
    public int position;
    public HttpResponseBase response;
    public int resultState;
    public final ChatStateHandler handler;

    public ProcessContinuation(ChatStateHandler handler, ContinuationImpl length) {
        super(length);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.input = $result;
        // flag the continuation as resumed
        this.resultState |= Integer.MIN_VALUE;
        return handler.executeRequest(this);
    }
}
