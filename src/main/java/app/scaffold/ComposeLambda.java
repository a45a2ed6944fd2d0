/*
 * Stores the arguments of one of three composable calls and replays that call when invoked with a
 * composer and an int. The constructor picks kind 0 for ScaffoldKt.renderTopBar, 1 for x6_2.a and
 * 2 for l6_2.b; invoke casts first and second back to the types that constructor stored, passes
 * flag and bits unchanged, and derives the flags argument from mask. Every branch returns c0_2.a.
 */
package app.scaffold;

import app.topbar.TopBarConfig;

import cy.c0_2;

import app.chat.support.l6_2;
import app.chat.support.x6_2;

import h3.q_2;

import ry.a_2;
import ry.l_2;
import ry.p_2;

import t2.h_2;

public final class ComposeLambda implements p_2 {
    /**
     * Fixed per constructor (0, 1 or 2) and read only by invoke to choose the target call.
     */
    public final int kind;
    /**
     * Kind 0 stores the top bar config here, kind 1 the first callback, kind 2 the l_2 function,
     * even though kind 2 takes the modifier first.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    /**
     * Caller-supplied flags; invoke ORs them with 1 before h_2.L, while bits goes through
     * untouched.
     */
    public final int mask;
    public final int bits;

    public ComposeLambda(TopBarConfig topBarConfig, q_2 modifier, boolean z, int i, int i2) {
        this.kind = 0;
        this.first = topBarConfig;
        this.second = modifier;
        this.flag = z;
        this.mask = i;
        this.bits = i2;
    }

    public ComposeLambda(boolean z, a_2 actionCallback, a_2 actionCallback2, int i, int i2) {
        this.kind = 1;
        this.flag = z;
        this.first = actionCallback;
        this.second = actionCallback2;
        this.mask = i;
        this.bits = i2;
    }

    public ComposeLambda(q_2 modifier, boolean z, l_2 function1, int i, int i2) {
        this.kind = 2;
        this.second = modifier;
        this.flag = z;
        this.first = function1;
        this.mask = i;
        this.bits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z = this.flag;
        int i = this.mask;
        switch (this.kind) {
            case 0:
                TopBarConfig topBarConfig = (TopBarConfig) this.first;
                q_2 modifier = (q_2) this.second;
                t2.q_2 composer = (t2.q_2) obj;
                ((Integer) obj2).intValue();
                // The OR forces the lowest bit on: mask 4 becomes 5 before h_2.L, mask 5 stays 5.
                int flagsChanged = h_2.L(i | 1);
                ScaffoldKt.renderTopBar(topBarConfig, modifier, z, composer, flagsChanged, this.bits);
                break;
            case 1:
                a_2 actionCallback = (a_2) this.first;
                a_2 actionCallback2 = (a_2) this.second;
                t2.q_2 composer2 = (t2.q_2) obj;
                ((Integer) obj2).intValue();
                int flagsChanged2 = h_2.L(i | 1);
                x6_2.a(z, actionCallback, actionCallback2, composer2, flagsChanged2, this.bits);
                break;
            default:
                q_2 modifier2 = (q_2) this.second;
                l_2 function1 = (l_2) this.first;
                t2.q_2 composer3 = (t2.q_2) obj;
                ((Integer) obj2).intValue();
                int flagsChanged3 = h_2.L(i | 1);
                // Kind 2 passes the modifier from second first and the function from first third,
                // restoring the constructor's argument order.
                l6_2.b(modifier2, z, function1, composer3, flagsChanged3, this.bits);
                break;
        }
        return c0_2.a;
    }
}
