/*
 * Suspension frame for SuspendDispatch.emit. resume records the incoming result, flags the resume
 * and calls emit again with a null first argument and this frame, returning whatever emit returns.
 */
package app.services;

import app.chat.filters.SuspendDispatch;

import continuation.Resumable;
import continuation.impl.ResumableFrame;

public final class ResultContinuation extends ResumableFrame {
    public Object result;
    public int flags;
    public final SuspendDispatch owner;

    @Override
    public final Object resume(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        flags |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }

    public ResultContinuation(SuspendDispatch owner, Resumable completion) {
        super(completion);
        this.owner = owner;
    }
}
