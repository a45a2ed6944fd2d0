/*
 * Builds, once when the class loads, a table from FlagKind ordinals to switch case numbers. Each
 * write sits in its own try that catches NoSuchFieldError, so a constant that is missing leaves
 * its slot at 0.
 */
package app.mapping;

public abstract class EnumSwitchMappings {
    /**
     * Indexed by FlagKind ordinal; a 0 entry means no case matches.
     */
    public static final int[] $SwitchMap$app$mapping$FlagKind;

    static {
        int[] kindMapping = new int[FlagKind.values().length];
        try {
            // Example: ordinal 0 maps to case 1, and ordinal 3 maps to case 4 below.
            kindMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FlagKind kind = FlagKind.SECONDARY;
            kindMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FlagKind kind = FlagKind.SECONDARY;
            kindMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FlagKind kind = FlagKind.SECONDARY;
            kindMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$mapping$FlagKind = kindMapping;
        // This table is built but not stored.
        int[] sourceMapping = new int[FlagSource.values().length];
        // Same scheme for FlagSource: ordinals 0 to 2 map to cases 1 to 3.
        try {
            sourceMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FlagSource source = FlagSource.SECONDARY;
            sourceMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FlagSource source = FlagSource.SECONDARY;
            sourceMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
