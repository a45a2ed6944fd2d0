/*
 * Read-only view of a request builder's method, URL, attributes and headers, taken when it is
 * constructed. It serves as an st.b_2 request that has no client call attached.
 */
package client.plugins;

import app.values.Attributes;

import ft.HttpClientCall;

import wt.Headers;
import wt.HeadersImpl;
import wt.HttpMethod;
import wt.Url;

public final class CallSnapshot implements st.b_2 {
    public final Attributes attributes;
    public final HeadersImpl headers;
    public final HttpMethod method;
    public final Url url;

    public CallSnapshot(st.c_2 builder) {
        this.method = builder.b;
        this.url = builder.a.b();
        // Attributes are the builder's own instance, shared and not copied, so later changes to
        // them show through this view.
        this.attributes = builder.f;
        this.headers = builder.c.S0();
    }

    @Override // st.b_2
    public final HttpClientCall J() {
        // Every call to J fails, because a snapshot has no client call.
        throw new IllegalStateException("Call is not initialized");
    }

    @Override // st.b_2
    public final Headers a() {
        return this.headers;
    }

    @Override // st.b_2
    public final Attributes getAttributes() {
        return this.attributes;
    }

    @Override // st.b_2
    public final HttpMethod getMethod() {
        return this.method;
    }

    @Override // st.b_2
    public final Url getUrl() {
        return this.url;
    }
}
