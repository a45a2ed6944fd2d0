/*
 * Carries the suspended state of SocketConnector.connect between resumptions.
 */
package io.ktor.client.engine.cio;

import address.SocketAddress;

import connect.SocketConnector;

import continuation.BaseContinuation;

import functions.Function1;

public final class f_2 extends BaseContinuation {
    public final SocketConnector v0;
    public Function1 s0;
    public io.ktor.network.sockets.i_2 r0;
    public SocketAddress t0;
    public Object u0;
    public int w0;

    public f_2(SocketConnector socketConnector,BaseContinuation continuation) {
        super(continuation);
        this.v0=socketConnector;
    }

    @Override
    public final Object resume(Object obj) {
        // Saves the resumed value in u0, sets the top bit of w0 and calls connect again with both
        // other arguments null, so this object is the only input.
        this.u0=obj;
        this.w0|=Integer.MIN_VALUE;
        SocketConnector socketConnector=this.v0;
        return socketConnector.connect(null,null,this);
    }
}
