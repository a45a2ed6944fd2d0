/*
 * Holds a variant number plus a tag, value, callback and four ints, and on invoke passes them to
 * one of three static calls chosen by the variant. Variant 0 goes to
 * SlideAnimator.renderStyledText, 1 goes to CaptionTextKt.CaptionText and any other value goes to
 * HeadingTextKt.HeadingText. All three receive the same argument order. Every field is final, so
 * repeated invocations reach the same target with the same arguments and return c0_2.a.
 */
package app.action;

import cy.c0_2;

import app.chat4.CaptionTextKt;
import app.chat4.HeadingTextKt;

import app.ui4.SlideAnimator;

import h3.q_2;

import ry.p_2;

import s4.n0_2;

import t2.h_2;

public final class VariantAction implements p_2 {
    public final int variant;
    public final String tag;
    public final q_2 value;
    public final n0_2 callback;
    public final int arg1;
    public final int arg2;
    public final int arg3;
    public final int arg4;

    // constructor taking the variant as its last argument
    public VariantAction(String tag, q_2 value, n0_2 callback, int arg1, int arg2, int arg3, int arg4, int variant) {
        this.variant = variant;
        this.tag = tag;
        this.value = value;
        this.callback = callback;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    /**
     * Each branch casts composerObj to t2.q_2 and changedObj to Integer before calling out, so a
     * wrong type throws ClassCastException and a null changedObj throws NullPointerException.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0: {
                t2.q_2 composer = (t2.q_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                // The OR sets bit 0 before h_2.L sees it: arg3 = 6 gives 7, while an odd arg3 such
                // as 5 stays 5.
                changed = h_2.L(this.arg3 | 1);
                SlideAnimator.renderStyledText(this.arg1, this.arg2, changed, this.arg4, this.value, this.tag, this.callback, composer);
                break;
            }
            case 1: {
                t2.q_2 composer = (t2.q_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                changed = h_2.L(this.arg3 | 1);
                CaptionTextKt.CaptionText(this.arg1, this.arg2, changed, this.arg4, this.value, this.tag, this.callback, composer);
                break;
            }
            default: {
                t2.q_2 composer = (t2.q_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                changed = h_2.L(this.arg3 | 1);
                HeadingTextKt.HeadingText(this.arg1, this.arg2, changed, this.arg4, this.value, this.tag, this.callback, composer);
                break;
            }
        }
        return c0_2.a;
    }

    // constructor for variant 0
    public VariantAction(String tag, n0_2 callback, q_2 value, int arg1, int arg2, int arg3, int arg4) {
        this.variant = 0;
        this.tag = tag;
        this.callback = callback;
        this.value = value;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }
}
