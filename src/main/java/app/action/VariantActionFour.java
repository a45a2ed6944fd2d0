/*
 * Dispatches on a stored variant to one of four static calls, each given the same value and tag.
 * Variant 0 goes to ReactionLabel, 1 to HintText, 2 to SupportText and any other value to
 * PollOptionText. No int argument is stored, so the leading int comes from a constant: h_2.L(1)
 * for the first three targets and h_2.L(49) for the default.
 */
package app.action;

import cy.c0_2;

import app.chat4.HintTextKt;
import app.chat4.ReactionHelpersKt;

import app.chat.support.SupportTextKt;

import chat.poll.ui.PollScreensKt;

import h3.q_2;

import ry.p_2;

import t2.h_2;

public final class VariantActionFour implements p_2 {
    public final int variant;
    public final q_2 value;
    public final String tag;

    // constructor taking the variant as its last argument
    public VariantActionFour(String tag, q_2 value, int unused, int variant) {
        this.variant = variant;
        this.value = value;
        this.tag = tag;
    }

    // constructor for variant 2
    public VariantActionFour(q_2 value, String tag, int unused) {
        this.variant = 2;
        this.value = value;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        t2.q_2 composer = (t2.q_2) composerObj;
        int changed = ((Integer) changedObj).intValue();
        changed = h_2.L(1);

        switch (this.variant) {
            case 0:
                ReactionHelpersKt.ReactionLabel(changed, this.value, this.tag, composer);
                break;
            case 1:
                HintTextKt.HintText(changed, this.value, this.tag, composer);
                break;
            case 2:
                SupportTextKt.SupportText(changed, this.value, this.tag, composer);
                break;
            default:
                // Passes its own h_2.L(49) rather than the h_2.L(1) result computed before the
                // switch.
                PollScreensKt.PollOptionText(h_2.L(49), this.value, this.tag, composer);
                break;
        }

        return c0_2.a;
    }
}
