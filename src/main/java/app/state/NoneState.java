package app.state;

import app.chat4.ChatInputBar;

/**
 * Shared ChatInputBar variant, reached through INSTANCE, printed as "None".
 */
public final class NoneState extends ChatInputBar {
    public static final NoneState INSTANCE = new NoneState();

    @Override
    public final String toString() {
        return "None";
    }
}
