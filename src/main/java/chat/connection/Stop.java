/*
 * Stateless singleton ConnectionEvent whose toString yields Stop.
 */
package chat.connection;

public final class Stop extends ConnectionEvent {
    public static final Stop INSTANCE = new Stop();

    @Override
    public String toString() {
        return "Stop";
    }
}
