/*
 * Resumption frame for ConnectionFlow.handleConnectionEvent: each resume saves the result, sets
 * the label's sign bit and re-enters that static method with the owning flow and this frame.
 */
package chat.connection;

import continuations.ContinuationImpl;

public final class ConnectionEventContinuation extends ContinuationImpl {
    public ConnectionFlow flowRef;
    public int label;
    public final ConnectionFlow flow;
    public Object result;

    public ConnectionEventContinuation(ConnectionFlow connectionFlow, ContinuationImpl continuation) {
        super(continuation);
        this.flow = connectionFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ConnectionFlow.handleConnectionEvent(this.flow, this);
    }
}
