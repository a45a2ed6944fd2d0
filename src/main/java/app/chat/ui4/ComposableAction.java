/*
 * Adapts five composables to a two-argument invoke. Mode 0 calls the chat action button, 1 an
 * action icon, 2 an action item, 3 the primary support action, and any higher mode the secondary
 * support action. Each receives the stored action, the incoming composer and the flags with their
 * lowest bit set through t2.h_2.L, and invoke returns cy.c0_2.a.
 */
package app.chat.ui4;

import app.chat.support.SupportActions;

import app.chat4.ActionItem;

import app.compose.ActionIcon;

public final class ComposableAction implements ry.p_2 {
    public final int mode;
    public final ry.a_2 action;
    public final int flags;

    public ComposableAction(ry.a_2 action, int flags, int mode) {
        this.mode = mode;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        t2.q_2 composer = (t2.q_2) obj;
        switch (i) {
            case 0:
                ChatComponents.actionButton(this.action, composer, t2.h_2.L(this.flags | 1));
                return cy.c0_2.a;
            case 1:
                ActionIcon.icon(this.action, composer, t2.h_2.L(this.flags | 1));
                return cy.c0_2.a;
            case 2:
                ActionItem.item(this.action, composer, t2.h_2.L(this.flags | 1));
                return cy.c0_2.a;
            case 3:
                SupportActions.primaryAction(this.action, composer, t2.h_2.L(this.flags | 1));
                return cy.c0_2.a;
            default:
                SupportActions.secondaryAction(this.action, composer, t2.h_2.L(this.flags | 1));
                return cy.c0_2.a;
        }
    }
}
