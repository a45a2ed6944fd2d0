/*
 * Maps ReadState ordinals to switch case numbers at class load. Only slot 3 gets case 1, and the
 * rest stay 0.
 */
package app.network;

public abstract class ReadStateMappings {
    public static final int[] $SwitchMap$app$network$ReadState;

    static {
        int[] mapping = new int[ReadState.values().length];
        try {
            // A missing HANDLED constant throws NoSuchFieldError, which is caught, leaving slot 3
            // at 0.
            StateEntry entry = ReadState.HANDLED;
            mapping[3] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$network$ReadState = mapping;
    }
}
