/*
 * An immutable state holding the network error it came from. Equality and hashCode use only that
 * error, which may be null and then hashes to 0.
 */
package chat.connection;

import java.util.Objects;

/**
 * Disconnected after a network error; the socket may reconnect.
 */
public final class DisconnectedTemporarily extends DisconnectedState {

    public final Object error;

    public DisconnectedTemporarily(Object error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal errors are not enough across kinds: a DisconnectedPermanently never equals this
        // state.
        return (other instanceof DisconnectedTemporarily) && Objects.equals(this.error, ((DisconnectedTemporarily) other).error);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.error);
    }

    @Override
    public String toString() {
        return "Disconnected.Temporarily(error=" + this.error + ")";
    }
}
