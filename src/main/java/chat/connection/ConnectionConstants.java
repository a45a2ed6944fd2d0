/*
 * Stateless type that exposes a shared instance through INSTANCE.
 */
package chat.connection;

public final class ConnectionConstants {

    public static final ConnectionConstants INSTANCE = new ConnectionConstants();
}
