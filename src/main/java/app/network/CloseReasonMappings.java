/*
 * Maps CloseCode ordinals to switch case numbers once at load. Only slot 8 is set to case 1, and
 * every other slot stays 0.
 */
package app.network;

import closing.CloseCode;

import codes.CodeEntry;

public abstract class CloseReasonMappings {
    public static final int[] $SwitchMap$closing$CloseCode;

    static {
        int[] mapping = new int[CloseCode.values().length];
        try {
            // If HANDLED is missing, NoSuchFieldError is caught and slot 8 stays 0.
            CodeEntry entry = CloseCode.HANDLED;
            mapping[8] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$closing$CloseCode = mapping;
    }
}
