/*
 * Stores a variant, tag, value, callback and two ints. On invoke it calls ChatTextField for
 * variant 0, LabelText for 1 and BodyText for any other value. Each target gets h_2.L(arg1 | 1),
 * arg2, value, tag, callback and the cast composer in that order, and c0_2.a is returned.
 */
package app.action;

import cy.c0_2;

import app.chat4.BodyTextKt;
import app.chat4.LabelTextKt;
import app.chat4.MemberUtils;

import h3.q_2;

import ry.p_2;

import s4.n0_2;

import t2.h_2;

public final class VariantActionThree implements p_2 {
   public final int variant;
   public final String tag;
   public final q_2 value;
   public final n0_2 callback;
   public final int arg1;
   public final int arg2;

   public VariantActionThree(String tag, q_2 value, n0_2 callback, int arg1, int arg2, int variant) {
      this.variant = variant;
      this.tag = tag;
      this.value = value;
      this.callback = callback;
      this.arg1 = arg1;
      this.arg2 = arg2;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      int variant = this.variant;
      t2.q_2 composer = (t2.q_2)composerObj;
      ((Integer)changedObj).getClass();
      // Only 0 and 1 are tested, so negative and larger variants both end up in BodyText.
      if (variant != 0) {
         if (variant != 1) {
            BodyTextKt.BodyText(h_2.L(this.arg1 | 1), this.arg2, this.value, this.tag, this.callback, composer);
         } else {
            LabelTextKt.LabelText(h_2.L(this.arg1 | 1), this.arg2, this.value, this.tag, this.callback, composer);
         }
      } else {
         MemberUtils.ChatTextField(h_2.L(this.arg1 | 1), this.arg2, this.value, this.tag, this.callback, composer);
      }

      return c0_2.a;
   }
}
