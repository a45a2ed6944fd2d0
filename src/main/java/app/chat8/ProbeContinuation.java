package app.chat8;

import continuation.impl.ResumableFrame;

public final class ProbeContinuation extends ResumableFrame {
    public Object result;
    public int flags;
    public final ChatTokenSync owner;

    @Override
    public final Object resume(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        flags |= Integer.MIN_VALUE;
        // sendMessage gets null as its first argument on resume; this frame carries the stored
        // result.
        return this.owner.sendMessage(null, this);
    }

    public ProbeContinuation(ChatTokenSync owner, ResumableFrame completion) {
        super(completion);
        this.owner = owner;
    }
}
