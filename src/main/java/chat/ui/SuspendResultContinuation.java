package chat.ui;

import app.continuation.Continuation;
import app.coroutines.internal.RestartContinuation;
import app.chat.flow2.FlowStepper;

public final class SuspendResultContinuation extends RestartContinuation {

    public final FlowStepper owner;

    public Object result;
    public int resultState;

    public SuspendResultContinuation(FlowStepper flowStepper, Continuation continuation) {
        super(continuation);
        this.owner = flowStepper;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // Setting the top bit keeps the lower bits of resultState; emit is then re-entered with
        // this continuation.
        this.resultState |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }

}
