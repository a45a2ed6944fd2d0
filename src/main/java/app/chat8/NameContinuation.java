/*
 * Kotlin continuation frame for ChatTokenSync.syncChat. When the suspended call completes,
 * invokeSuspend stores the result, flags the resume and calls syncChat again with this frame,
 * whose name field carries a String across the suspension.
 */
package app.chat8;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NameContinuation extends ContinuationImpl {
    public Object value;
    public int flags;
    public final ChatTokenSync owner;
    public String name;

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Marks the continuation as resumed.
        flags |= Integer.MIN_VALUE;
        return this.owner.syncChat(this);
    }

    public NameContinuation(ChatTokenSync owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }
}
