package app.ui.components2;

public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$q_2;

    static {
        int[] mapping = new int[androidx.lifecycle.Lifecycle.State.values().length];
        try {
            androidx.lifecycle.Lifecycle.State state = androidx.lifecycle.Lifecycle.State.DESTROYED;
            // The index is taken from DESTROYED's ordinal, and switches then map that
            // state to case 1.
            mapping[state.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$androidx$lifecycle$q_2 = mapping;
    }
}
