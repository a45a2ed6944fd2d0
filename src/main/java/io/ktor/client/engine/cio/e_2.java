/*
 * Fixed engine settings: each instance gets its own IndexedProvider and HeaderList, plus the
 * constants 1000 and 15000.
 */
package io.ktor.client.engine.cio;

import engine.HttpEngineConfig;

import app.network.HeaderList;

import providers.IndexedProvider;

public final class e_2 extends HttpEngineConfig {
    public final IndexedProvider a=new IndexedProvider(11);
    public final HeaderList b=new HeaderList();
    public final int c;
    public final long d;

    public e_2() {
        c=1000;
        d=15000L;
    }
}
