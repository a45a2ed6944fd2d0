/*
 * Stateless singleton DisconnectedState subtype whose toString yields Disconnected.InactiveWS.
 */
package chat.connection;

public final class DisconnectedInactiveWs extends DisconnectedState {
    public static final DisconnectedInactiveWs INSTANCE = new DisconnectedInactiveWs();

    @Override
    public String toString() {
        return "Disconnected.InactiveWS";
    }
}
