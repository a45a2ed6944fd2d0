/*
 * Callback whose kind, fixed at construction, picks which of two HttpTransport lazy initializers
 * invoke runs for the stored transport.
 */
package app.network;

import functions.ActionCallback;

public final class IndexedSupplier implements ActionCallback {
    public final int kind;
    public final HttpTransport transport;

    public IndexedSupplier(HttpTransport httpTransport, int i) {
        kind = i;
        transport = httpTransport;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects lazyInit; any other value, such as 1 or -1, goes to lazyInitOther.
        switch (kind) {
            case 0:
                return HttpTransport.lazyInit(transport);
            default:
                return HttpTransport.lazyInitOther(transport);
        }
    }
}
