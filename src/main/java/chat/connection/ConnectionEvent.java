package chat.connection;

/**
 * Common parent of the events fed to the chat socket's state machine, such as NetworkAvailable,
 * Stop, Resume, ConnectingEvent or ErrorEvent.
 */
public abstract class ConnectionEvent {
}
