/*
 * Wraps a call to either a picker tab item or a shared icon composable as a two-argument invoke.
 * The constructor used fixes the mode, so the untyped target slot holds an AttachmentPicker in
 * mode 0 and an h3.q_2 modifier in mode 1. invoke casts the slot back according to the mode.
 */
package app.attachments;

import app.chat.support.IconAction;

public final class AttachmentsAction implements ry.p_2 {
    public final int mode;
    public final Object target;
    public final int position;
    public final ry.a_2 action;
    public final int primaryFlags;
    public final int secondaryFlags;

    /**
     * Mode 1 hands position, action, modifier and both flag values to IconAction.icon.
     */
    public AttachmentsAction(int i, ry.a_2 action, h3.q_2 modifier, int i2, int i3) {
        this.mode = 1;
        this.position = i;
        this.action = action;
        this.target = modifier;
        this.primaryFlags = i2;
        this.secondaryFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        t2.q_2 composer = (t2.q_2) obj;
        switch (this.mode) {
            case 0:
                ((AttachmentPicker) this.target).tabItem(this.position, this.primaryFlags, t2.h_2.L(this.secondaryFlags | 1), this.action, composer);
                return cy.c0_2.a;
            default:
                // Here primaryFlags gets its lowest bit set and secondaryFlags passes as-is, the
                // reverse of the tab item call.
                IconAction.icon(this.position, this.action, (h3.q_2) this.target, composer, t2.h_2.L(this.primaryFlags | 1), this.secondaryFlags);
                return cy.c0_2.a;
        }
    }

    public AttachmentsAction(AttachmentPicker picker, int i, int i2, ry.a_2 action, int i3) {
        this.mode = 0;
        this.target = picker;
        this.position = i;
        this.primaryFlags = i2;
        this.action = action;
        this.secondaryFlags = i3;
    }
}
