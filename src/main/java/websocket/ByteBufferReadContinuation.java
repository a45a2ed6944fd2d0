/*
 * Suspension frame for FrameReader.readFrom. resume stores the value, flags the resume and
 * re-enters readFrom with a null first argument and this frame, letting FrameTooBigException or
 * FrameException propagate. The buffer field keeps a ByteBuffer for readFrom between steps.
 */
package websocket;

import continuation.impl.ResumableFrame;

import java.nio.ByteBuffer;

public final class ByteBufferReadContinuation extends ResumableFrame {
    public Object value;
    public int flags;
    public ByteBuffer buffer;
    public final FrameReader owner;

    @Override
    public final Object resume(Object value) throws FrameTooBigException, FrameException {
        this.value = value;
        // Marks the continuation as resumed.
        flags |= Integer.MIN_VALUE;
        return owner.readFrom(null, this);
    }

    public ByteBufferReadContinuation(FrameReader owner, ResumableFrame completion) {
        super(completion);
        this.owner = owner;
    }
}
