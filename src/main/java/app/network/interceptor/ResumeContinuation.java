/*
 * Continuation frame for HttpClient.e that stores the resumed result and re-enters e with itself.
 */
package app.network.interceptor;

public final class ResumeContinuation extends iy.c_2 {

    public Object result;
    public int label;
    public final HttpClient owner;

    public ResumeContinuation(HttpClient httpClient, iy.c_2 continuation) {
        super(continuation);
        this.owner = httpClient;
    }

    @Override
    public final Object h(Object obj) {
        this.result = obj;
        // Sign bit of label is set on every resume before e runs again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.e(null, this);
    }
}
