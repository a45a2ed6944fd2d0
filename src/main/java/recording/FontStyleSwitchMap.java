/*
 * Holds an int table sized to InitState's constants, filled once in the static initializer.
 */
package recording;

public abstract class FontStyleSwitchMap {
    public static final int[] $SwitchMap$recording$InitState;

    static {
        int[] switchMap = new int[InitState.values().length];
        // NoSuchFieldError is caught so the class still loads even if the enum constant is missing
        // at run time.
        try {
            InitState state = InitState.UNINITIALIZED;
            switchMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$recording$InitState = switchMap;
    }
}
