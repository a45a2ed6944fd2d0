package app.ui.components;

import functions.ActionCallback;

import runtime.ListState;
import runtime.MutableState;

/**
 * Both branches behave the same. The value must be a non-null Boolean.
 */
public final class BooleanProvider implements ActionCallback {
    public final int caseIndex;
    public final ListState state;

    public BooleanProvider(MutableState composeBoolState, int caseIndex) {
        this.caseIndex = caseIndex;
        // Stores a MutableState in the ListState field, so MutableState must be assignable to
        // ListState.
        this.state = composeBoolState;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: final Boolean bool = (Boolean) state.getValue();
                // Unboxing throws NullPointerException if the state holds null.
                bool.booleanValue();
                return bool;
            default: final Boolean bool2 = (Boolean) state.getValue();
                bool2.booleanValue();
                return bool2;
        }
    }
}
