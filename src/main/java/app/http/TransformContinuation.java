/*
 * Resume frame for ChatStateHandler.fetchSession. On resume it saves the value in result, sets the
 * sign bit of resultState, and calls fetchSession with only this frame. invokeSuspend declares
 * Throwable, so anything fetchSession throws passes straight out.
 */
package app.http;

import continuation.ContinuationImpl;

import app.chat7.ChatStateHandler;

public final class TransformContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final ChatStateHandler handler;

    public TransformContinuation(ChatStateHandler handler, ContinuationImpl completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object value) throws Throwable {
        this.result = value;
        // flag the continuation as resumed
        this.resultState = Integer.MIN_VALUE | resultState;
        return handler.fetchSession(this);
    }
}
