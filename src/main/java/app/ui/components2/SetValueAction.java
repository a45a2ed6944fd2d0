/*
 * Function0 that passes a stored value to a Function1 callback and then writes the same value into
 * a MutableState, returning Unit. Both id branches do the same, so the constructor's int does not
 * change the result.
 */
package app.ui.components2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class SetValueAction implements Function0 {
    public final Function1 $action;
    public final MutableState $state;
    public final Object $value;
    public final int $r8$classId;

    public SetValueAction(Function1 function1, Object obj, MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.$action = function1;
        this.$value = obj;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                Function1 function1 = this.$action;
                Object obj = this.$value;
                function1.invoke(obj);
                // The state is set only after the callback returns, so the callback still sees the
                // old state value, and a throwing callback leaves the state unchanged.
                this.$state.setValue(obj);
                return Unit.INSTANCE;
            }
            default: {
                Function1 function1 = this.$action;
                Object obj = this.$value;
                function1.invoke(obj);
                this.$state.setValue(obj);
                return Unit.INSTANCE;
            }
        }
    }
}
