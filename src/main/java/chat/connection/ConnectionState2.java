package chat.connection;

/**
 * Common parent of the chat socket's states: RestartConnection, Connecting, ConnectedEvent and the
 * DisconnectedState variants. The state machine moves from one to the next on each ConnectionEvent.
 */
public abstract class ConnectionState2 {
}
