/*
 * Stateless singleton DisconnectedState subtype whose toString yields Disconnected.ByRequest.
 */
package chat.connection;

public final class DisconnectedByRequest extends DisconnectedState {
    public static final DisconnectedByRequest INSTANCE = new DisconnectedByRequest();

    @Override
    public String toString() {
        return "Disconnected.ByRequest";
    }
}
