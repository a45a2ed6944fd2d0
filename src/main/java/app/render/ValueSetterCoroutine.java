package app.render;

import cy.Unit;
import app.chat4.UserListKt;
import gy.Continuation;
import hy.CoroutineSingletons;
import iy.BaseContinuation;
import o10.ComposeScope;
import ry.Function2;
import t2.MutableFloatState;

/**
 * A coroutine body that stores value into target; both modes end in the same write, and mode is
 * only carried into new instances.
 */
public final class ValueSetterCoroutine extends BaseContinuation implements Function2 {
    public final int mode;
    public final float value;
    public final MutableFloatState target;

    public ValueSetterCoroutine(float value, MutableFloatState target, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Continuation create(Continuation completion, Object scope) {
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
                // The resume argument is checked before the write, so the value is stored only
                // after that check returns normally.
                UserListKt.throwIfFailure(arg1);
                tmpS.setValue(v);
                return result;
            }
        }
        // Mode 0 reaches this point through the break above.
        coroutineFlag = CoroutineSingletons.COROUTINE_SUSPENDED;
        UserListKt.throwIfFailure(arg1);
        tmpV = RenderFunctions.DEFAULT_ID;
        tmpS.setValue(v);
        return result;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ComposeScope composeScope = (ComposeScope) scope;
        Continuation cont = (Continuation) continuation;
        switch (mode) {
            case 0: {
                // Each invoke runs a fresh instance once without waiting; the body never suspends,
                // so its result is discarded and Unit returned.
                Continuation created = create(cont, composeScope);
                ValueSetterCoroutine vsc = (ValueSetterCoroutine) created;
                Unit unit = Unit.INSTANCE;
                vsc.invokeSuspend(unit);
                return unit;
            }
            default: {
                Continuation created = create(cont, composeScope);
                ValueSetterCoroutine vsc = (ValueSetterCoroutine) created;
                Unit unit = Unit.INSTANCE;
                vsc.invokeSuspend(unit);
                return unit;
            }
        }
    }
}
