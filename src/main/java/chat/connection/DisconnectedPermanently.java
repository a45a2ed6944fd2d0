/*
 * An immutable state holding the error that ended the connection. Equality and hashing rest on
 * that error alone, so two such states with equal errors are interchangeable.
 */
package chat.connection;

import java.util.Objects;

/**
 * Disconnected after an unrecoverable error; the socket does not reconnect by itself.
 */
public final class DisconnectedPermanently extends DisconnectedState {

    public final Object error;

    public DisconnectedPermanently(Object error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A DisconnectedTemporarily with the same error is unequal, since the class must match.
        return (other instanceof DisconnectedPermanently) && Objects.equals(this.error, ((DisconnectedPermanently) other).error);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.error);
    }

    @Override
    public String toString() {
        return "Disconnected.Permanently(error=" + this.error + ")";
    }
}
