/*
 * Wraps a single ConnectionFlow reference that is fixed at construction.
 */
package chat.connection;

public final class ConnectionHolder {

    public final ConnectionFlow connectionFlow;

    public ConnectionHolder(ConnectionFlow connectionFlow) {
        this.connectionFlow = connectionFlow;
    }
}
