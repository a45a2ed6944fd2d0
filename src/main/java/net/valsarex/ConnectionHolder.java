package net.valsarex;

import app.coroutines.CoroutineRunner;

import app.network.interceptor.HttpClient;

public final class ConnectionHolder implements CoroutineRunner {
    public final HttpClient connection;

    public ConnectionHolder(HttpClient httpClient) {
        this.connection = httpClient;
    }

    @Override
    public final HttpClient getContext() {
        return this.connection;
    }
}
