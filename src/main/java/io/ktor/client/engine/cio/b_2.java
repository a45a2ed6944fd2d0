/*
 * Defers building an l_2 until invoke is called; each call creates a new one from the host, port,
 * proxy, client configuration and engine captured at construction.
 */
package io.ktor.client.engine.cio;

import com.google.android.gms.internal.measurement.b4_2;

import java.net.Proxy;

import app.chat.compose.ActionLambda;

import settings.ClientConfig;

public final class b_2 implements functions.ActionCallback {
    public final ClientConfig X;
    public final Proxy r0;
    public final int Z;
    public final String Y;
    public final d_2 s0;
    public final String t0;

    public b_2(ClientConfig clientConfig,String host,int port,Proxy proxy,d_2 cioEngine,String requestPath) {
        this.X=clientConfig;
        this.Y=host;
        this.Z=port;
        this.r0=proxy;
        this.s0=cioEngine;
        this.t0=requestPath;
    }

    @Override // functions.ActionCallback
    public Object invoke() {
        // The three engine fields are read at call time, and the request path reaches l_2 only
        // through an ActionLambda with selector 28.
        return new l_2(Y,Z,r0,b4_2.g(X),s0.s0,s0.v0,s0.x0,new ActionLambda(28,s0,t0));
    }
}
