package chat.connection;

/**
 * Why a RestartConnection state was entered: the app came back to the foreground while stopped,
 * or the network came back while disconnected from it.
 */
public enum LifecycleType {
    LIFECYCLE_RESUME,
    NETWORK_AVAILABLE
}
