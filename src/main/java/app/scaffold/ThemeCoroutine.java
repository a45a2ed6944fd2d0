/*
 * Suspend lambda that sets the boolean held in owner.mainScaffoldState.a, to false for kind 0 and
 * to true for any other kind. invoke asks f for a fresh instance bound to the given continuation,
 * then runs its h directly with c0_2.a. h passes its incoming result to jc_2.d before writing the
 * flag, and no branch returns a suspension marker, so each call finishes in one pass and yields
 * c0_2.a.
 */
package app.scaffold;

import cy.c0_2;

import app.chat4.jc_2;

import gy.c_2;

import iy.i_2;

import o10.b0_2;

import ry.p_2;

public final class ThemeCoroutine extends i_2 implements p_2 {
    public final int kind;
    public final MainScaffoldScope owner;

    public ThemeCoroutine(MainScaffoldScope mainScaffoldScope, c_2 continuation, int i) {
        // Passes 2 to the superclass, matching the two arguments invoke accepts: a scope and a
        // continuation.
        super(2, continuation);
        this.kind = i;
        this.owner = mainScaffoldScope;
    }

    @Override
    public final c_2 f(c_2 continuation, Object obj) {
        switch (this.kind) {
            case 0:
                return new ThemeCoroutine(this.owner, continuation, 0);
            default:
                return new ThemeCoroutine(this.owner, continuation, 1);
        }
    }

    @Override
    public final Object h(Object obj) {
        c0_2 unit;
        switch (this.kind) {
            case 0:
                hy.a_2 coroutineSingletons = hy.a_2.COROUTINE_SUSPENDED;
                jc_2.d(obj);
                // Kind 0 writes FALSE; the other branch writes TRUE into the same state.
                this.owner.mainScaffoldState.a.setValue(Boolean.FALSE);
                unit = c0_2.a;
                break;
            default:
                hy.a_2 coroutineSingletons2 = hy.a_2.COROUTINE_SUSPENDED;
                jc_2.d(obj);
                this.owner.mainScaffoldState.a.setValue(Boolean.TRUE);
                unit = c0_2.a;
                break;
        }
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object invoke;
        switch (this.kind) {
            case 0:
                b0_2 composeScope = (b0_2) obj;
                c_2 continuation = (c_2) obj2;
                ThemeCoroutine coroutine = (ThemeCoroutine) f(continuation, composeScope);
                c0_2 unit = c0_2.a;
                // h completes here with no suspension point, so invoke can hand back c0_2.a
                // directly.
                coroutine.h(unit);
                invoke = unit;
                break;
            default:
                b0_2 composeScope2 = (b0_2) obj;
                c_2 continuation2 = (c_2) obj2;
                ThemeCoroutine coroutine2 = (ThemeCoroutine) f(continuation2, composeScope2);
                c0_2 unit2 = c0_2.a;
                coroutine2.h(unit2);
                invoke = unit2;
                break;
        }
        return invoke;
    }
}
