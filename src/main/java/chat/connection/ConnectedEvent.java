package chat.connection;

import java.util.Objects;

/**
 * State of a socket that is connected; it keeps the connected event the server sent, which
 * carries the user and the connection id.
 */
public final class ConnectedEvent extends ConnectionState2 {

    public final Object event;

    public ConnectedEvent(Object event) {
        this.event = event;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ConnectedEvent) && Objects.equals(this.event, ((ConnectedEvent) other).event);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.event);
    }

    @Override
    public String toString() {
        return "Connected(event=" + this.event + ")";
    }
}
