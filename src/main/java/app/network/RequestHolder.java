/*
 * Plain mutable pair of an HttpRequest and its RequestBody, both null until assigned.
 */
package app.network;

import body.RequestBody;

public final class RequestHolder {
    public HttpRequest request;
    public RequestBody body;
}
