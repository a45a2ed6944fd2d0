/*
 * An immutable event carrying the same pair of values as the Connecting state. It is compared,
 * hashed and printed by both fields, each of which may be null.
 */
package chat.connection;

import java.util.Objects;

/**
 * Asks the state machine to open the socket with a connection configuration (connectionState)
 * and a kind of connection (connectionStateOnConnecting); it leads to the Connecting state.
 */
public final class ConnectingEvent extends ConnectionEvent {

    public final Object connectionState;
    public final Object connectionStateOnConnecting;

    public ConnectingEvent(Object connectionState, Object connectionStateOnConnecting) {
        this.connectionState = connectionState;
        this.connectionStateOnConnecting = connectionStateOnConnecting;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A Connecting state holding the same two values is still unequal, because it is not a
        // ConnectingEvent.
        if (!(other instanceof ConnectingEvent)) {
            return false;
        }
        ConnectingEvent that = (ConnectingEvent) other;
        // Both fields are compared pairwise with Objects.equals, so two events built with the same
        // nulls are equal.
        return Objects.equals(this.connectionState, that.connectionState)
                && Objects.equals(this.connectionStateOnConnecting, that.connectionStateOnConnecting);
    }

    @Override
    public int hashCode() {
        // This is the same 31-weighted sum as Connecting. With hashes 3 and a null second field
        // (0), it gives 93.
        return Objects.hashCode(this.connectionState) * 31 + Objects.hashCode(this.connectionStateOnConnecting);
    }

    @Override
    public String toString() {
        return "Connect(connectionConf=" + this.connectionState + ", connectionType=" + this.connectionStateOnConnecting + ")";
    }
}
