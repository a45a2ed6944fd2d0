/*
 * Empty abstract base, which ErrorState extends to carry a stream error.
 */
package chat.connection;

public abstract class ConnectionState3 {
}
