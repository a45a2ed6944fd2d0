/*
 * CoroutineRunner that holds the HttpClient passed to its constructor and returns that same client
 * as its coroutine context on every call.
 */
package net.valsarex;

import app.coroutines.CoroutineRunner;

import io.ktor.client.HttpClient;

public final class ConnectionHolder implements CoroutineRunner {
    public final HttpClient connection;

    public ConnectionHolder(HttpClient httpClient) {
        this.connection = httpClient;
    }

    @Override
    public final HttpClient getCoroutineContext() {
        return this.connection;
    }
}
