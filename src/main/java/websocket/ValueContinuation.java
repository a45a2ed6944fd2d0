/*
 * Suspension frame for the static FrameWriter.write. resume stores the value, flags the resume and
 * re-enters write with the owner, a null argument and this frame; the pending and buffer fields
 * keep write's state between steps.
 */
package websocket;

import continuation.impl.ResumableFrame;

import java.nio.ByteBuffer;

public final class ValueContinuation extends ResumableFrame {
    public Object value;
    public int flags;
    public Object pending;
    public final FrameWriter owner;
    public ByteBuffer buffer;

    @Override
    public final Object resume(Object value) {
        this.value = value;
        // Marks the continuation as resumed.
        flags |= Integer.MIN_VALUE;
        return FrameWriter.write(owner, null, this);
    }

    public ValueContinuation(FrameWriter owner, ResumableFrame completion) {
        super(completion);
        this.owner = owner;
    }
}
