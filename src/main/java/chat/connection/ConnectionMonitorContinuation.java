/*
 * Resumption frame for ConnectionFlow.monitorConnection: it stores each resumed result and flags
 * the label's sign bit before calling back into that method with the flow and itself.
 */
package chat.connection;

import continuations.ContinuationImpl;

public final class ConnectionMonitorContinuation extends ContinuationImpl {
    public ConnectionFlow flowRef;
    public int label;
    public final ConnectionFlow flow;
    public Object result;

    public ConnectionMonitorContinuation(ConnectionFlow connectionFlow, ContinuationImpl continuation) {
        super(continuation);
        this.flow = connectionFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ConnectionFlow.monitorConnection(this.flow, this);
    }
}
