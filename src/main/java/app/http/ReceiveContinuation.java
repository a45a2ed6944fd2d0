/*
 * Resume frame for ChatStateHandler.retryOperation. Unlike its sibling frames, the resumed value
 * lands in transform and the sign-bit flag in transformer. The fields result and resultState
 * instead hold a SuspendInvoker and a response, and savedValue, savedIndex and savedCount keep
 * further state across the suspension.
 */
package app.http;

import continuation.ContinuationImpl;

import app.chat7.ChatStateHandler;

import app.ktor.SuspendInvoker;

public final class ReceiveContinuation extends ContinuationImpl {
    public SuspendInvoker result;
    public HttpResponseBase resultState;
    public Object savedValue;
    public int savedIndex;
    public int savedCount;
    public Object transform;
    public int transformer;
    public final ChatStateHandler handler;

    public ReceiveContinuation(ChatStateHandler handler, ContinuationImpl option) {
        super(option);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.transform = $result;
        // flag the continuation as resumed
        this.transformer |= Integer.MIN_VALUE;
        return handler.retryOperation(null, this);
    }
}
