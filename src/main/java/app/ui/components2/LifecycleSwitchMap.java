package app.ui.components2;

public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$q_2;

    static {
        int[] mapping = new int[androidx.lifecycle.Lifecycle.State.values().length];
        try {
            androidx.lifecycle.Lifecycle.State state = androidx.lifecycle.Lifecycle.State.DESTROYED;
            // The index 4 is fixed. It must equal DESTROYED's ordinal, and switches then map that
            // state to case 1.
            mapping[4] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$androidx$lifecycle$q_2 = mapping;
    }
}
