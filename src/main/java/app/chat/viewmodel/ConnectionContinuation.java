/*
 * Resumption frame for ChatCallbackDispatcher.onConnectionState. On resume it stores the result,
 * sets the sign bit of resultState, and calls onConnectionState again with a null Connected and
 * itself, so the suspended method continues from its saved state instead of starting over.
 */
package app.chat.viewmodel;

import gy.Continuation;

import io.getstream.chat.android.models.ConnectionState;

import iy.ContinuationImpl;

public final class ConnectionContinuation extends ContinuationImpl {

    public ChatCallbackDispatcher owner;

    public Object result;

    public ConnectionState.Connected connected;

    public int resultState;

    public final ChatCallbackDispatcher dispatcher;

    public ConnectionContinuation(ChatCallbackDispatcher dispatcher, Continuation continuation) {
        this.dispatcher = dispatcher;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return dispatcher.onConnectionState((ConnectionState.Connected) null, this);
    }
}
