/*
 * A two-argument suspend lambda that writes its first argument into an f1_2 state. invoke builds a
 * fresh copy through f, which carries the argument in L$0, and runs that copy's body h at once
 * with Unit. h calls jc_2.d on its input and then sets the state. Both $r8$classId branches do the
 * same, so the id only passes on into the copies.
 */
package flow.state;

import cy.Unit;

import app.chat4.jc_2;

import gy.Continuation;

import hy.CoroutineSingletons;

import iy.i_2;

import ry.Function2;

import t2.f1_2;

public final class SetValueContinuation extends i_2 implements Function2 {
    public final int $r8$classId;
    public Object L$0;
    public final f1_2 $state;

    public SetValueContinuation(f1_2 state, Continuation continuation, int i) {
        super(2, continuation);
        this.$r8$classId = i;
        this.$state = state;
    }

    /**
     * f returns a new instance and leaves this one unchanged, so one lambda can be invoked many
     * times, each time with its own L$0.
     */
    @Override
    public final Continuation f(Continuation continuation, Object obj) {
        switch (this.$r8$classId) {
            case 0: {
                SetValueContinuation setValueContinuation = new SetValueContinuation(this.$state, continuation, 0);
                setValueContinuation.L$0 = obj;
                return setValueContinuation;
            }
            default: {
                SetValueContinuation setValueContinuation = new SetValueContinuation(this.$state, continuation, 1);
                setValueContinuation.L$0 = obj;
                return setValueContinuation;
            }
        }
    }

    @Override
    public final Object h(Object obj) {
        int i = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        f1_2 state = this.$state;
        switch (i) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // jc_2.d runs on the resume value before the state is written, so if it throws,
                // setValue is skipped.
                jc_2.d(obj);
                // L$0 is filled only by f; on an instance not made through f it stays null, and
                // null is written.
                state.setValue(this.L$0);
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                jc_2.d(obj);
                state.setValue(this.L$0);
                return unit;
            }
        }
    }

    /**
     * obj2 must be a Continuation, and obj becomes the value written to the state. The result is
     * Unit because h finishes without suspending.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                SetValueContinuation setValueContinuation = (SetValueContinuation) f((Continuation) obj2, obj);
                Unit unit = Unit.INSTANCE;
                setValueContinuation.h(unit);
                return unit;
            }
            default: {
                SetValueContinuation setValueContinuation = (SetValueContinuation) f((Continuation) obj2, obj);
                Unit unit = Unit.INSTANCE;
                setValueContinuation.h(unit);
                return unit;
            }
        }
    }
}
