/*
 * Keeps a variant, value, tag and one int, and on invoke passes them to one of five static calls
 * picked by the variant. Variant 0 goes to TagText, 1 to PlayerScreens.playButton, 2 to ChatText,
 * 3 to NoticeText and any other value to BannerText. Cases 0–3 lead with h_2.L(arg1 | 1). The
 * default leads with h_2.L(1) and hands arg1 on as its own last argument.
 */
package app.action;

import cy.c0_2;

import app.chat4.PlayerScreens;
import app.chat4.TagTextKt;

import app.chat.support.NoticeTextKt;

import chat.ui2.ChatTextKt;

import components.BannerTextKt;

import h3.q_2;

import ry.p_2;

import t2.h_2;

public final class VariantActionFive implements p_2 {
    public final int variant;
    public final q_2 value;
    public final String tag;
    public final int arg1;

    // constructor for variant 4
    public VariantActionFive(q_2 value, String tag, int unused, int arg1) {
        this.variant = 4;
        this.value = value;
        this.tag = tag;
        this.arg1 = arg1;
    }

    // constructor taking the variant as its last argument
    public VariantActionFive(String tag, q_2 value, int arg1, int variant) {
        this.variant = variant;
        this.value = value;
        this.tag = tag;
        this.arg1 = arg1;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Both casts run before the switch, so a wrong composerObj type, or a null or non-Integer
        // changedObj, throws whatever the variant is.
        t2.q_2 composer = (t2.q_2) composerObj;
        int changed = ((Integer) changedObj).intValue();

        switch (this.variant) {
            case 0: {
                int changed0 = h_2.L(this.arg1 | 1);
                TagTextKt.TagText(changed0, this.value, this.tag, composer);
                break;
            }
            case 1: {
                int changed0 = h_2.L(this.arg1 | 1);
                PlayerScreens.playButton(changed0, this.value, this.tag, composer);
                break;
            }
            case 2: {
                int changed0 = h_2.L(this.arg1 | 1);
                ChatTextKt.ChatText(changed0, this.value, this.tag, composer);
                break;
            }
            case 3: {
                int changed0 = h_2.L(this.arg1 | 1);
                NoticeTextKt.NoticeText(changed0, this.value, this.tag, composer);
                break;
            }
            default: {
                // Unlike cases 0–3, arg1 is not ORed into the flag value here; BannerText gets it
                // separately after composer.
                int changed0 = h_2.L(1);
                BannerTextKt.BannerText(this.value, this.tag, composer, changed0, this.arg1);
                break;
            }
        }

        return c0_2.a;
    }
}
