package chat.connection;

import app.chat7.ChatStateHandler;

import continuations.ContinuationImpl;

/**
 * Frame used while the chat state handler emits; emitEvent's return value is passed back, so callers
 * get its result directly when it completes without suspending.
 */
public final class ConnectionWaitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChatStateHandler scope;

    public ConnectionWaitContinuation(ChatStateHandler chatStateHandler, ContinuationImpl continuation) {
        super(continuation);
        this.scope = chatStateHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes the handler and returns its result, or suspension if it suspends.
        return this.scope.emitEvent(null, this);
    }
}
