package app.http;

import call.HttpClientCall;

import date.Timestamp;

import io.ktor.utils.io.t_2;

import message.Navigator;
import message.ProtocolVersion;
import message.StatusCode;

import responses.ResponseUtils;

import scope.ComposeScope;

/**
 * Content sent back by the server for a client request.
 */
public abstract class HttpResponseBase implements Navigator, ComposeScope {
    /**
     * The status of the response.
     */
    public abstract StatusCode getStatus();

    /**
     * The protocol version of the response.
     */
    public abstract ProtocolVersion getVersion();

    /**
     * The call this response belongs to.
     */
    public abstract HttpClientCall getCall();

    public abstract Timestamp getRequestTime();

    public abstract Timestamp getResponseTime();

    /**
     * Return a response content as a channel.
     */
    public abstract t_2 getBody();

    @Override
    public final String toString() {
        // The URL is read through the associated request, giving for example "HttpResponse[<url>,
        // <status>]". That request must be reachable when this is called.
        return "HttpResponse[" + ResponseUtils.getRequest(this).getUrl() + ", " + getStatus() + "]";
    }
}
