/*
 * Function0 that calls two Function1 callbacks in turn with the same stored value, $action1 first
 * and then $action2, and returns Unit. Both $r8$classId branches run the same steps, so the id
 * given to the constructor does not change the behavior.
 */
package app.ui.components2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PairActions implements Function0 {
    public final Function1 $action1;
    public final Function1 $action2;
    public final Object $value;
    public final int $r8$classId;

    public PairActions(Function1 function1, Object obj, Function1 function12, int i) {
        this.$r8$classId = i;
        this.$action1 = function1;
        this.$value = obj;
        this.$action2 = function12;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                Function1 function1 = this.$action1;
                Object obj = this.$value;
                // If $action1 throws, $action2 is never called for that invoke.
                function1.invoke(obj);
                this.$action2.invoke(obj);
                return Unit.INSTANCE;
            }
            default: {
                Function1 function1 = this.$action1;
                Object obj = this.$value;
                function1.invoke(obj);
                this.$action2.invoke(obj);
                return Unit.INSTANCE;
            }
        }
    }
}
