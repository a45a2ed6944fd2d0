package app.ui.components2;

import cy.Unit;

import ry.Function0;
import ry.Function1;

import t2.w0_2;

/**
 * Calls $action with $value first, then stores $value in $state. During the callback, $state still
 * holds its old value. If the callback throws, the store is skipped.
 */
public final class SetValueAction implements Function0 {
    public final Function1 $action;
    public final w0_2 $state;
    public final Object $value;
    public final int $r8$classId;

    public SetValueAction(Function1 function1, Object obj, w0_2 mutableState, int i) {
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
