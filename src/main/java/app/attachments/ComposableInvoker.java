/*
 * Adapts either a clickable row (mode 0) or a text action (any other mode) to a two-argument
 * invoke. Each call passes the flags with their lowest bit set through t2.h_2.L, the stored
 * modifier and action, and the incoming composer, then returns cy.c0_2.a.
 */
package app.attachments;

import app.chat.support.TextAction;

import app.chat4.ClickableRow;

public final class ComposableInvoker implements ry.p_2 {
    public final int mode;
    public final h3.q_2 modifier;
    public final ry.a_2 action;
    public final int flags;

    /**
     * The fourth argument becomes the mode and the third the flags.
     */
    public ComposableInvoker(h3.q_2 modifier, ry.a_2 action, int i, int i2) {
        this.mode = i2;
        this.modifier = modifier;
        this.action = action;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        t2.q_2 composer = (t2.q_2) obj;
        switch (this.mode) {
            case 0:
                ClickableRow.row(t2.h_2.L(this.flags | 1), this.modifier, this.action, composer);
                return cy.c0_2.a;
            default:
                TextAction.text(t2.h_2.L(this.flags | 1), this.modifier, this.action, composer);
                return cy.c0_2.a;
        }
    }
}
