package messagelist;

import app.chat.flow2.FlowStepper;

import continuations.ContinuationImpl;

import coroutines.Continuation;

/**
 * Resumes FlowStepper.emit after a suspension. result holds the resumed value.
 */
public final class ContinuationWrapper extends ContinuationImpl {

    public Object result;
    public int label;
    public final FlowStepper owner;

    public ContinuationWrapper(FlowStepper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this call as a resumption of the suspended step
        this.label |= Integer.MIN_VALUE;
        // Null is passed on resumption; the value travels in result instead.
        return this.owner.emit(null, this);
    }
}
