/*
 * Stateless singleton DisconnectedState subtype whose toString yields Disconnected.Stopped.
 */
package chat.connection;

public final class DisconnectedStopped extends DisconnectedState {
    public static final DisconnectedStopped INSTANCE = new DisconnectedStopped();

    @Override
    public String toString() {
        return "Disconnected.Stopped";
    }
}
