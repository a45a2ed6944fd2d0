/*
 * A two-argument callback that holds a flag, an a_2 callback and a count. invoke calls
 * ChatScreens.renderToggle when caseId is 0 and RenderFunctions.renderSwitch for any other caseId.
 */
package app.chat3;

import app.chat4.ChatScreens;

import cy.c0_2;

import ry.a_2;
import ry.p_2;

import t2.q_2;

import app.ui.render.RenderFunctions;

public final class ToggleLambda implements p_2 {
    public final int caseId;
    public final boolean enabled;
    public final a_2 fourth;
    public final int count;

    public ToggleLambda(final boolean enabled, final a_2 fourth, final int n, final int caseId) {
        this.caseId = caseId;
        this.enabled = enabled;
        this.fourth = fourth;
        this.count = n;
    }

    public final Object invoke(final Object o, final Object o2) {
        final int caseId = this.caseId;
        final q_2 composer = (q_2)o;
        ((Integer)o2).intValue();
        switch (caseId) {
            default: {
                // Both branches pass t2.h_2.L(count | 1): a count of 2 becomes 3, and 3 stays 3.
                RenderFunctions.renderSwitch(this.enabled, this.fourth, composer, t2.h_2.L(this.count | 1));
                return c0_2.a;
            }
            case 0: {
                ChatScreens.renderToggle(this.enabled, this.fourth, composer, t2.h_2.L(this.count | 1));
                return c0_2.a;
            }
        }
    }
}
