/*
 * Stateless singleton ConnectionEvent whose toString yields Resume.
 */
package chat.connection;

public final class Resume extends ConnectionEvent {
    public static final Resume INSTANCE = new Resume();

    @Override
    public String toString() {
        return "Resume";
    }
}
