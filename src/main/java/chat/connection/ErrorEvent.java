/*
 * An immutable event wrapping one error value. It is compared, hashed and printed by that value
 * alone, and logs show it as UnrecoverableError.
 */
package chat.connection;

import java.util.Objects;

/**
 * An error the socket cannot recover from (streamError); it leads to DisconnectedPermanently.
 */
public final class ErrorEvent extends ConnectionEvent {

    public final Object streamError;

    public ErrorEvent(Object streamError) {
        this.streamError = streamError;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null errors compare equal through Objects.equals, so two events made with null are
        // equal.
        return (other instanceof ErrorEvent) && Objects.equals(this.streamError, ((ErrorEvent) other).streamError);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.streamError);
    }

    @Override
    public String toString() {
        return "UnrecoverableError(streamError=" + this.streamError + ")";
    }
}
