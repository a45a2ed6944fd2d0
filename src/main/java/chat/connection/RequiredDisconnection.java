/*
 * Stateless singleton ConnectionEvent whose toString yields RequiredDisconnection.
 */
package chat.connection;

public final class RequiredDisconnection extends ConnectionEvent {
    public static final RequiredDisconnection INSTANCE = new RequiredDisconnection();

    @Override
    public String toString() {
        return "RequiredDisconnection";
    }
}
