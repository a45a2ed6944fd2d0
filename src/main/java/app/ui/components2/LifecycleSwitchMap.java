package app.ui.components2;

public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$q_2;

    static {
        int[] mapping = new int[androidx.lifecycle.q_2.values().length];
        try {
            androidx.lifecycle.q_2 state = androidx.lifecycle.q_2.DESTROYED;
            // The index 4 is fixed. It must equal DESTROYED's ordinal, and switches then map that
            // state to case 1.
            mapping[4] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$androidx$lifecycle$q_2 = mapping;
    }
}
