/*
 * Continuation for Processor.process: when resumed it keeps the result, sets the sign bit of
 * label, and calls process again with a null first argument and itself.
 */
package continuation;

import app.storage.Processor;

import gy.Continuation;

import iy.ContinuationImpl;

/** Continuation wrapper used by suspending entry points of {@code Processor}. */
public final class DelegateContinuation extends ContinuationImpl {
    public final Processor this$0;
    public Object result;
    public int label;

    public DelegateContinuation(Processor processor, Continuation continuation) {
        super(continuation);
        this.this$0 = processor;
    }

    @Override // iy.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR leaves the lower bits of label as they were and changes only the sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
