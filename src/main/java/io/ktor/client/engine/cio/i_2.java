/*
 * Continuation for l_2.k, with slots for a pending call, channels, timeouts, a long and an int.
 */
package io.ktor.client.engine.cio;

import async.ChangeSource;

import continuation.BaseContinuation;

import outgoing.PendingCall;

import timing.Timeouts;

public final class i_2 extends BaseContinuation {
    public final l_2 z0;
    public int A0;
    public PendingCall r0;
    public ChangeSource s0;
    public Timeouts v0;
    public io.ktor.utils.io.m_2 t0;
    public io.ktor.utils.io.m_2 u0;
    public long w0;
    public int x0;
    public Object y0;

    public i_2(l_2 endpoint,BaseContinuation continuation) {
        super(continuation);
        this.z0=endpoint;
    }

    @Override
    public final Object resume(Object obj) {
        // Resuming saves the value in y0, sets the top bit of A0 and calls k again with null
        // arguments and this continuation.
        this.y0=obj;
        this.A0|=Integer.MIN_VALUE;
        return this.z0.k(null,null,this);
    }
}
