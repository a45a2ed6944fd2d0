package app.chat.flow2;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class ViewModelContinuation extends ContinuationImpl {
    public int label;
    public final FlowStepper owner;
    public Object result;

    public ViewModelContinuation(FlowStepper flowStepper, Continuation continuation) {
        super(continuation);
        this.owner = flowStepper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with a null argument; the flagged label tells emit to continue from the
        // saved step.
        return this.owner.emit(null, this);
    }
}
