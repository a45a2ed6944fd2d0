/*
 * Each instance holds its own new wt.n_2 builder, wt.c0_2 header builder and attribute map; a()
 * returns only the wt.n_2 builder.
 */
package client.plugins;

import app.values.Attributes;

public final class RequestBuilderHolder implements wt.s_2 {
    public final wt.n_2 requestBuilder = new wt.n_2(0);
    public final wt.c0_2 headersBuilder = new wt.c0_2();
    public final Attributes attributes = new Attributes();

    @Override // wt.s_2
    public final wt.n_2 a() {
        return this.requestBuilder;
    }
}
