/*
 * Suspended state for ResponseUtils.writeBody.
 */
package io.ktor.client.engine.cio;

import async.Continuation;

import channels.ChannelWriter;

import continuation.BaseContinuation;

import io.ktor.utils.io.m0;

import support.ResponseUtils;

public final class q_2 extends BaseContinuation {
    public m0 r0;
    public ChannelWriter s0;
    public Throwable t0;
    public boolean u0;
    public boolean v0;
    public boolean w0;
    public int x0;
    public Object y0;
    public int z0;

    public q_2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object resume(Object obj) {
        // Resuming stores the value in y0, sets the top bit of z0 and calls writeBody again with
        // null and false arguments, so this object supplies its state.
        this.y0=obj;
        this.z0|=Integer.MIN_VALUE;
        return ResponseUtils.writeBody(null,null,false,false,this);
    }
}
