/*
 * Suspension frame for FilterClient.fetch. When resumed, h records the result, ORs
 * Integer.MIN_VALUE into state to set its top bit, and calls fetch again with this same frame.
 */
package app.chat.filters;

public final class ClientContinuation extends iy.c_2 {
    public FilterClient currentClient;
    public Object value;
    public final FilterClient owner;
    public int state;

    public ClientContinuation(FilterClient client, iy.c_2 cont) {
        super(cont);
        this.owner = client;
    }

    @Override
    public final Object h(Object result) {
        this.value = result;
        this.state |= Integer.MIN_VALUE;
        return FilterClient.fetch(this.owner, this);
    }
}
