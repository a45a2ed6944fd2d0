/*
 * Resumption state for l_2.i: the resumed value goes to r0, t0 gets its top bit set, and i is
 * re-entered with null arguments.
 */
package io.ktor.client.engine.cio;

import continuation.BaseContinuation;

public final class h_2 extends BaseContinuation {
    public final l_2 s0;
    public Object r0;
    public int t0;

    public h_2(l_2 endpoint,BaseContinuation continuation) {
        super(continuation);
        this.s0=endpoint;
    }

    @Override
    public final Object resume(Object obj) {
        this.r0=obj;
        this.t0|=Integer.MIN_VALUE;
        return this.s0.i(null,null,this);
    }
}
