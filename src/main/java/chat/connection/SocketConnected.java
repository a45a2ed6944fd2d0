package chat.connection;

import java.util.Objects;

/**
 * The socket reports it is connected; connectionState is the connected event the server sent, which
 * the Connected state (ConnectedEvent) keeps.
 */
public final class SocketConnected extends ConnectionEvent {

    public final Object connectionState;

    public SocketConnected(Object connectionState) {
        this.connectionState = connectionState;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof SocketConnected) && Objects.equals(this.connectionState, ((SocketConnected) other).connectionState);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.connectionState);
    }

    @Override
    public String toString() {
        return "Connected(connectionState=" + this.connectionState + ")";
    }
}
