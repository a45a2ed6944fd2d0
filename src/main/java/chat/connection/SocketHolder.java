/*
 * Wraps a single ConnectionFlow reference that is fixed at construction.
 */
package chat.connection;

public final class SocketHolder {

    public final ConnectionFlow socketFlow;

    public SocketHolder(ConnectionFlow socketFlow) {
        this.socketFlow = socketFlow;
    }
}
