/*
 * Contract for a pipeline phase: it has an attribute key, dispatches onto an HttpClient and
 * executes a function.
 */
package client.plugins;

import app.values.AttributeKey;

import app.network.interceptor.HttpClient;

import ry.Function1;

public interface PipelinePhase {
    void dispatch(Object obj, HttpClient httpClient);

    Object execute(Function1 function1);

    AttributeKey getKey();
}
