/*
 * Stateless singleton DisconnectedState subtype whose toString yields Disconnected.Network.
 */
package chat.connection;

public final class DisconnectedNetwork extends DisconnectedState {
    public static final DisconnectedNetwork INSTANCE = new DisconnectedNetwork();

    @Override
    public String toString() {
        return "Disconnected.Network";
    }
}
