/*
 * Rewrites every response that passes through this interceptor so it carries one Cache-Control
 * value allowing public caching for an hour. The request is passed on unchanged.
 */
package app.interceptor;

import app.chat.support.HeaderUtils;

import chain.Chain;

import headers.Headers;

import http.Interceptor;
import http.Request;
import http.Response;
import http.ResponseBuilder;

public final class CacheControlInterceptor implements Interceptor {
    // Replaces any Cache-Control header so the response may be cached publicly for an hour.
    @Override
    public final Response intercept(Chain chain) {
        ResponseBuilder e = chain.proceed((Request) chain.request).newBuilder();
        Headers headers = e.headers;
        // Name and value are checked before the headers are touched, so a bad constant would fail
        // before anything is removed.
        HeaderUtils.checkName("Cache-Control");
        HeaderUtils.checkValue("max-age=3600,public", "Cache-Control");
        // Removing first leaves exactly one Cache-Control value even when the upstream response
        // sent several.
        headers.removeAll("Cache-Control");
        HeaderUtils.addLenient(headers, "Cache-Control", "max-age=3600,public");
        return e.build();
    }
}
