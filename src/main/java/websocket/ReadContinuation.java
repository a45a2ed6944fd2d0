/*
 * Suspension frame for FrameReader.readNext. resume stores the value in result, flags the resume
 * and calls readNext with only this frame, passing on any FrameException.
 */
package websocket;

import continuation.impl.ResumableFrame;

public final class ReadContinuation extends ResumableFrame {
    public Object result;
    public int flags;
    public final FrameReader owner;

    @Override
    public final Object resume(Object value) throws FrameException {
        result = value;
        // Marks the continuation as resumed.
        flags |= Integer.MIN_VALUE;
        return owner.readNext(this);
    }

    public ReadContinuation(FrameReader owner, ResumableFrame completion) {
        super(completion);
        this.owner = owner;
    }
}
