/*
 * ConnectionState2 value that records the LifecycleType behind a restart, with equality and hash
 * based on that reason.
 */
package chat.connection;

public final class RestartConnection extends ConnectionState2 {

    public final LifecycleType reason;

    public RestartConnection(LifecycleType reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RestartConnection)) {
            return false;
        }
        // Reasons are compared by reference, not by equals; a null reason can still be compared
        // but makes hashCode throw.
        return this.reason == ((RestartConnection) other).reason;
    }

    @Override
    public int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public String toString() {
        return "RestartConnection(reason=" + this.reason + ")";
    }
}
