/*
 * Reads a Compose Boolean state on demand; the case 0 branch and every other index return the same
 * value.
 */
package app.ui.components;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class BooleanProvider implements Function0 {
    public final int caseIndex;
    public final State state;

    public BooleanProvider(MutableState composeBoolState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = composeBoolState;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            // The unboxing call throws NullPointerException when the state holds null; its result
            // is not used.
            case 0: final Boolean bool = (Boolean) state.getValue();
                bool.booleanValue();
                return bool;
            default: final Boolean bool2 = (Boolean) state.getValue();
                bool2.booleanValue();
                return bool2;
        }
    }
}
