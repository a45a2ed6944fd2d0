package app.ui.components2;

public abstract class LifecycleEventMapping {
    // Switch lookup table indexed by lifecycle state
    public static final int[] $SwitchMap$androidx$lifecycle$q_2;

    static {
        // Only the DESTROYED index is set, to 1. Every other state maps to 0, the default case.
        int[] mapping = new int[androidx.lifecycle.Lifecycle.State.values().length];
        // A NoSuchFieldError leaves that entry at 0.
        try {
            androidx.lifecycle.Lifecycle.State state = androidx.lifecycle.Lifecycle.State.DESTROYED;
            mapping[state.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$q_2 = mapping;
    }
}
