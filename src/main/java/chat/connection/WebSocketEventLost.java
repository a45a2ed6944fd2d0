/*
 * Stateless singleton ConnectionEvent whose toString yields WebSocketEventLost.
 */
package chat.connection;

public final class WebSocketEventLost extends ConnectionEvent {
    public static final WebSocketEventLost INSTANCE = new WebSocketEventLost();

    @Override
    public String toString() {
        return "WebSocketEventLost";
    }
}
