/*
 * Serves several Compose state actions from one Function0 class, chosen by caseIndex: reading a
 * value, toggling a Boolean, counting up, or requiring a non-null value. The same MutableState is
 * read and, for the toggle and counter cases, written back, so readers of that state see the new
 * value through Compose's state tracking.
 */
package app.ui.components;

import checks.Preconditions;

import app.time.HttpApiException;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import statevalues.StateValue;

import app.topbar.TitleSource;

import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;

public final class LazyValueProvider implements Function0 {
    public final int caseIndex;

    public final MutableState state;

    public LazyValueProvider(MutableState values, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = values;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            // True shows the text unmasked with no transformation; false masks it with
            // PasswordVisualTransformation.
            case 0: return ((Boolean) state.getValue()).booleanValue() ? (Object) VisualTransformation.Companion.getNone() : (Object) new PasswordVisualTransformation();
            // Cases 1 and 2 flip the Boolean, so false becomes true and true becomes false, and
            // return Unit.
            case 1: final MutableState composeBoolState$delegate = state;
                final boolean visible = (Boolean) composeBoolState$delegate.getValue();
                composeBoolState$delegate.setValue(!visible);
                return Unit.INSTANCE;
            case 2: final MutableState somethingState$delegate = state;
                final boolean enabled = (Boolean) somethingState$delegate.getValue();
                somethingState$delegate.setValue(!enabled);
                return Unit.INSTANCE;
            case 3: return (TitleSource)state.getValue();
            case 4: {
                StateValue observable = (StateValue) state.getValue();
                // A null StateValue is reported through Preconditions and then aborts with
                // HttpApiException(0); case 5 behaves the same way.
                if (observable == null) {
                    Preconditions.report("Required value was null.");
                    throw new HttpApiException(0);
                }
                return observable;
            }
            case 5: {
                StateValue observable = (StateValue) state.getValue();
                if (observable == null) {
                    Preconditions.report("Required value was null.");
                    throw new HttpApiException(0);
                }
                return observable;
            }
            case 6: final MutableState intState$delegate = state;
                final int count = ((Number) intState$delegate.getValue()).intValue();
                // No overflow check: at Integer.MAX_VALUE the next value wraps to
                // Integer.MIN_VALUE.
                int next = count + 1;
                intState$delegate.setValue(next);

                return Unit.INSTANCE;
            // Cases 7 to 9 return the Boolean as it is; getClass and booleanValue throw
            // NullPointerException if it is null.
            case 7: final Boolean bool = (Boolean) state.getValue();
                bool.getClass();
                return bool;
            case 8: final Boolean bool2 = (Boolean) state.getValue();
                bool2.booleanValue();
                return bool2;
            case 9: final Boolean bool3 = (Boolean) state.getValue();
                bool3.booleanValue();
                return bool3;
        }
        // Any caseIndex not matched above reads the state as a String; a non-String value fails
        // with ClassCastException.
        return (String) state.getValue();
    }
}
