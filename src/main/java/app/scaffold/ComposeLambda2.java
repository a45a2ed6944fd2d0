/*
 * Replays one of two composable calls from stored arguments when invoked with a composer and an
 * int. Kind 0 calls ScaffoldKt.renderScaffoldContent, kind 1 calls w5.h; both take first, second,
 * flag, third and fourth, but in a different order, plus bits unchanged and flags derived from
 * mask.
 */
package app.scaffold;

import cy.c0_2;

import h3.q_2;

import app.coroutines2.c2_2;
import app.coroutines2.w5;

import ry.a_2;
import ry.p_2;

import t2.h_2;

public final class ComposeLambda2 implements p_2 {
    public final int kind;
    public final a_2 first;
    public final q_2 second;
    public final boolean flag;
    /**
     * Typed Object because kind 0 stores an l10.b_2 here and kind 1 a c2_2; invoke casts it back
     * by kind.
     */
    public final Object third;
    public final p_2 fourth;
    public final int mask;
    public final int bits;

    public ComposeLambda2(p_2 function2, q_2 modifier, boolean z, a_2 actionCallback, l10.b_2 b_2Var, int i, int i2) {
        this.kind = 0;
        this.fourth = function2;
        this.second = modifier;
        this.flag = z;
        this.first = actionCallback;
        this.third = b_2Var;
        this.mask = i;
        this.bits = i2;
    }

    public ComposeLambda2(a_2 actionCallback, q_2 modifier, boolean z, c2_2 c2_2Var, p_2 function2, int i, int i2) {
        this.kind = 1;
        this.first = actionCallback;
        this.second = modifier;
        this.flag = z;
        this.third = c2_2Var;
        this.fourth = function2;
        this.mask = i;
        this.bits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.third;
        int i = this.mask;
        switch (this.kind) {
            case 0:
                l10.b_2 b_2Var = (l10.b_2) obj3;
                t2.q_2 composer = (t2.q_2) obj;
                ((Integer) obj2).getClass();
                // Lowest bit forced on before h_2.L, so a mask of 2 is passed in as 3.
                int flagsChanged = h_2.L(i | 1);
                // Kind 0 puts the p_2 content function first and the action callback fourth.
                ScaffoldKt.renderScaffoldContent(this.fourth, this.second, this.flag, this.first, b_2Var, composer, flagsChanged, this.bits);
                break;
            default:
                c2_2 c2_2Var = (c2_2) obj3;
                t2.q_2 composer2 = (t2.q_2) obj;
                ((Integer) obj2).getClass();
                int flagsChanged2 = h_2.L(i | 1);
                // Kind 1 leads with the action callback and moves the p_2 function to fifth place.
                w5.h(this.first, this.second, this.flag, c2_2Var, this.fourth, composer2, flagsChanged2, this.bits);
                break;
        }
        return c0_2.a;
    }
}
