/*
 * Runs as a suspend lambda that writes a fixed float into a MutableFloatState when used as a
 * coroutine body. create clones it with a new completion while keeping the value, target and mode,
 * and invoke builds that clone and runs its body directly on the calling thread. The body never
 * suspends, so every path returns Unit after a single write.
 */
package app.render;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableFloatState;

public final class ValueSetterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final float value;
    public final MutableFloatState target;

    public ValueSetterCoroutine(float value, MutableFloatState target, Continuation continuation, int mode) {
        // Arity 2 matches the scope and continuation parameters of the Function2 contract.
        super(2, continuation);
        this.mode = mode;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        switch (mode) {
            case 0: {
                MutableFloatState target = this.target;
                return new ValueSetterCoroutine(value, target, completion, 0);
            }
            default: {
                MutableFloatState target = this.target;
                return new ValueSetterCoroutine(value, target, completion, 1);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object arg1) {

        int tmpV;
        Unit result = Unit.INSTANCE;
        float v = value;
        MutableFloatState tmpS = target;
        CoroutineSingletons coroutineFlag;


        switch (mode) {
            case 0: {
                break;
            }
            default: {
                coroutineFlag = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows if the coroutine was resumed with a failure result, so
                // the state is written only on a normal start.
                ResultKt.throwOnFailure(arg1);
                tmpS.setValue(v);
                return result;
            }
        }
        coroutineFlag = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(arg1);
        tmpV = RenderFunctions.DEFAULT_ID;
        tmpS.setValue(v);
        return result;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope composeScope = (CoroutineScope) scope;
        Continuation cont = (Continuation) continuation;
        switch (mode) {
            case 0: {
                Continuation created = create(composeScope, cont);
                ValueSetterCoroutine vsc = (ValueSetterCoroutine) created;
                Unit unit = Unit.INSTANCE;
                vsc.invokeSuspend(unit);
                return unit;
            }
            default: {
                Continuation created = create(composeScope, cont);
                ValueSetterCoroutine vsc = (ValueSetterCoroutine) created;
                Unit unit = Unit.INSTANCE;
                vsc.invokeSuspend(unit);
                return unit;
            }
        }
    }
}
