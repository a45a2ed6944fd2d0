/*
 * Resume frame for ChatStateHandler.pipeline. On resume it saves the value in result, sets the
 * sign bit of resultState, and calls pipeline again with a null first argument and this frame.
 */
package app.http;

import continuation.ContinuationImpl;

import app.chat7.ChatStateHandler;

public final class ExecuteContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    /**
     * Handler whose pipeline method is re-entered on each resume; fixed at construction.
     */
    public final ChatStateHandler handler;

    public ExecuteContinuation(ChatStateHandler handler, ContinuationImpl owner) {
        super(owner);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // flag the continuation as resumed
        this.resultState = Integer.MIN_VALUE | resultState;
        return handler.pipeline(null, this);
    }
}
