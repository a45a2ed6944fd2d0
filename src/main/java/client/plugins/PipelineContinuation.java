/*
 * Continuation for PipelineStage.process: on resume it stores the result, sets the sign bit of
 * label and calls process again with a null first argument, returning whatever process returns.
 */
package client.plugins;

import iy.ContinuationImpl;

public final class PipelineContinuation extends ContinuationImpl {
    public final PipelineStage this$0;
    public Object result;
    public int label;

    public PipelineContinuation(PipelineStage pipelineStage, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = pipelineStage;
    }

    @Override // iy.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
