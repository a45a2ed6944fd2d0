/*
 * Stateless singleton ConnectionEvent whose toString yields NetworkNotAvailable.
 */
package chat.connection;

public final class NetworkNotAvailable extends ConnectionEvent {
    public static final NetworkNotAvailable INSTANCE = new NetworkNotAvailable();

    @Override
    public String toString() {
        return "NetworkNotAvailable";
    }
}
