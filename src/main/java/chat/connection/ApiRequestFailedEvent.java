/*
 * An immutable event holding one error value, which may be null. It is compared, hashed and
 * printed by that value alone.
 */
package chat.connection;

import java.util.Objects;

/**
 * A network error the socket may recover from (apiError); it leads to DisconnectedTemporarily.
 */
public final class ApiRequestFailedEvent extends ConnectionEvent {

    public final Object apiError;

    public ApiRequestFailedEvent(Object apiError) {
        this.apiError = apiError;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality and hashCode both use only apiError, so equal events hash alike. Logs print the
        // event as NetworkError.
        return (other instanceof ApiRequestFailedEvent) && Objects.equals(this.apiError, ((ApiRequestFailedEvent) other).apiError);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.apiError);
    }

    @Override
    public String toString() {
        return "NetworkError(apiError=" + this.apiError + ")";
    }
}
