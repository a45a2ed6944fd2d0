/*
 * Keeps the suspended state of d_2.w between resumptions.
 */
package io.ktor.client.engine.cio;

import async.ChangeSource;

import continuation.BaseContinuation;

import outgoing.PendingCall;

public final class c_2 extends BaseContinuation {
    public final d_2 v0;
    public PendingCall r0;
    public ChangeSource s0;
    public l_2 t0;
    public Object u0;
    public int w0;

    public c_2(d_2 cioEngine,BaseContinuation continuation) {
        super(continuation);
        this.v0=cioEngine;
    }

    @Override
    public final Object resume(Object obj) {
        // Stores the resumed value in u0, sets the top bit of w0 and re-enters w with a null first
        // argument, so w gets its state only through this object.
        this.u0=obj;
        this.w0|=Integer.MIN_VALUE;
        d_2 cioEngine=this.v0;
        return cioEngine.w(null,this);
    }
}
