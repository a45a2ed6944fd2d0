/*
 * An immutable state holding two values. Equality, hashing and text all use both fields, and
 * either field may be null because the Objects helpers accept null.
 */
package chat.connection;

import java.util.Objects;

/**
 * State of a socket that is opening: connectionState is the connection configuration it opens
 * with, connectionStateOnConnecting the kind of connection (first connection or reconnection).
 */
public final class Connecting extends ConnectionState2 {

    public final Object connectionState;
    public final Object connectionStateOnConnecting;

    public Connecting(Object connectionState, Object connectionStateOnConnecting) {
        this.connectionState = connectionState;
        this.connectionStateOnConnecting = connectionStateOnConnecting;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Connecting)) {
            return false;
        }
        Connecting that = (Connecting) other;
        // Both fields must match in the same positions, so swapping the two values gives an
        // unequal state.
        return Objects.equals(this.connectionState, that.connectionState)
                && Objects.equals(this.connectionStateOnConnecting, that.connectionStateOnConnecting);
    }

    @Override
    public int hashCode() {
        // The two hashes combine as first*31+second, so equal states hash alike. For hashes 2 and
        // 5 the result is 67, and a null field counts as 0.
        return Objects.hashCode(this.connectionState) * 31 + Objects.hashCode(this.connectionStateOnConnecting);
    }

    @Override
    public String toString() {
        return "Connecting(connectionConf=" + this.connectionState + ", connectionType=" + this.connectionStateOnConnecting + ")";
    }
}
