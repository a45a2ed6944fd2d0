/*
 * Stateless singleton ConnectionEvent whose toString yields NetworkAvailable.
 */
package chat.connection;

public final class NetworkAvailable extends ConnectionEvent {
    public static final NetworkAvailable INSTANCE = new NetworkAvailable();

    @Override
    public String toString() {
        return "NetworkAvailable";
    }
}
