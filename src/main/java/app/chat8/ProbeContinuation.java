/*
 * Kotlin continuation frame for ChatTokenSync.sendMessage. invokeSuspend stores the completed
 * result, flags the resume and re-enters sendMessage with a null first argument and this frame,
 * which holds the state between steps.
 */
package app.chat8;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProbeContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final ChatTokenSync owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        flags |= Integer.MIN_VALUE;
        return this.owner.sendMessage(null, this);
    }

    public ProbeContinuation(ChatTokenSync owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }
}
