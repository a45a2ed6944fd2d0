package app.chat8;

import continuation.impl.ResumableFrame;

public final class NameContinuation extends ResumableFrame {
    public Object value;
    public int flags;
    public final ChatTokenSync owner;
    public String name;

    @Override
    public final Object resume(Object value) {
        this.value = value;
        // Marks the continuation as resumed.
        flags |= Integer.MIN_VALUE;
        // syncChat gets only this frame on resume, so name and value must hold its state.
        return this.owner.syncChat(this);
    }

    public NameContinuation(ChatTokenSync owner, ResumableFrame completion) {
        super(completion);
        this.owner = owner;
    }
}
