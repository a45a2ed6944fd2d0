/*
 * Empty abstract ConnectionState2 subtype that groups the singleton disconnected states.
 */
package chat.connection;

public abstract class DisconnectedState extends ConnectionState2 {
}
