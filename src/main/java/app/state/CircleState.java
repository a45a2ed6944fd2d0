/*
 * Shared ChatInputBar variant, reached through INSTANCE, whose string form is "Circle".
 */
package app.state;

import app.chat4.ChatInputBar;

public final class CircleState extends ChatInputBar {
    public static final CircleState INSTANCE = new CircleState();

    @Override
    public final String toString() {
        return "Circle";
    }
}
