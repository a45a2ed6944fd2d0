/*
 * Adapts one of three picker composables to a two-argument invoke. The stored mode picks icon,
 * title or content. Each call passes the stored action, the incoming composer and the flags with
 * their lowest bit set through t2.h_2.L, then returns cy.c0_2.a.
 */
package app.attachments;

public final class ActionLambda implements ry.p_2 {
    public final int mode;
    public final AttachmentPicker picker;
    public final ry.a_2 action;
    public final int flags;

    /**
     * The fourth argument becomes the mode and the third the flags, the reverse of their field
     * order.
     */
    public ActionLambda(AttachmentPicker picker, ry.a_2 action, int i, int i2) {
        this.mode = i2;
        this.picker = picker;
        this.action = action;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        t2.q_2 composer = (t2.q_2) obj;
        switch (this.mode) {
            case 0:
                this.picker.icon(this.action, composer, t2.h_2.L(this.flags | 1));
                return cy.c0_2.a;
            case 1:
                this.picker.title(this.action, composer, t2.h_2.L(this.flags | 1));
                return cy.c0_2.a;
            // Any mode other than 0 or 1 renders content.
            default:
                this.picker.content(this.action, composer, t2.h_2.L(this.flags | 1));
                return cy.c0_2.a;
        }
    }
}
