/*
 * Resumption frame for FlowStepper.emit: on resume it stores the incoming result, sets the label's
 * sign bit and calls emit again with a null value and itself.
 */
package app.chat.flow2;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class FetchContinuation extends ContinuationImpl {
    public int label;
    public final FlowStepper owner;
    public Object result;

    public FetchContinuation(FlowStepper flowStepper, Continuation continuation) {
        super(continuation);
        this.owner = flowStepper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
