/*
 * Suspended state for ResponseUtils.readResponse.
 */
package io.ktor.client.engine.cio;

import async.Continuation;

import channels.ChannelWriter;

import continuation.BaseContinuation;

import io.ktor.utils.io.t_2;

import requests.RequestData;

import support.ResponseUtils;

public final class p_2 extends BaseContinuation {
    public int w0;
    public RequestData u0;
    public ChannelWriter t0;
    public t_2 s0;
    public io.ktor.utils.io.m_2 r0;
    public Object v0;

    public p_2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object resume(Object obj) {
        // Resuming stores the value in v0, sets the top bit of w0 and calls readResponse with
        // three null arguments and this continuation.
        this.v0=obj;
        this.w0|=Integer.MIN_VALUE;
        return ResponseUtils.readResponse(null,null,null,this);
    }
}
