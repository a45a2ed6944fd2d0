/*
 * Flow collector that copies each emitted number into a MutableIntState and returns Unit at once,
 * without suspending.
 */
package app.scaffold;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import androidx.compose.runtime.MutableIntState;

public final class SetterLambda implements FlowCollector {
    public final int kind;
    public final MutableIntState target;

    public SetterLambda(MutableIntState c1_2Var, int i) {
        this.kind = i;
        this.target = c1_2Var;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i;
        // Both kinds behave the same and pass an int to target.setIntValue.
        switch (this.kind) {
            case 0:
                // intValue narrows: a Double 2.9 is stored as 2, and a Long above
                // Integer.MAX_VALUE wraps; a non-Number value throws ClassCastException.
                i = ((Number) obj).intValue();
                this.target.setIntValue(i);
                return Unit.INSTANCE;
            default:
                i = ((Number) obj).intValue();
                this.target.setIntValue(i);
                return Unit.INSTANCE;
        }
    }
}
