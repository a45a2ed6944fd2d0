/*
 * Mutable holder for client, config, body, request and response objects, plus a retry count that
 * starts at zero.
 */
package client.plugins;

import app.chat.ui2.ComposeCallbacks;
import app.chat.ui3.ComposeLambdas;

import serialization.DispatchFunction;

public final class SenderState {
    public DispatchFunction client;
    public DispatchFunction config;
    public ComposeCallbacks body;
    public SenderConfig request;
    public ComposeLambdas response;
    public int retries;
}
