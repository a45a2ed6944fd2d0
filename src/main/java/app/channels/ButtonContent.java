/*
 * Renders one label string in a way chosen by the int kind that is fixed at construction. Kinds 1
 * and 4 pass the label to TextBlocks.title, 2 and 3 to TextBlocks.subtitle, and 6 to
 * HeaderTexts.header. Kind 5 builds a row holding the scan_button icon with the label beside it.
 * Any other value falls to TextLabels.label. Kind 0 returns the label string itself; every other
 * kind returns the unit value c0_2.a.
 */
package app.channels;

import be.facq.pro.R;
import cy.c0_2;
import headers.HeaderTexts;
import k1.s1_2;
import k1.u1_2;
import k1.y1_2;
import app.coroutines2.e2_2;
import labels.TextLabels;
import t2.k1_2;
import ui.IconResources;
import ui.TextBlocks;

public final class ButtonContent implements ry.p_2 {
   public final int kind;
   public final String label;

   public ButtonContent(String label, int kind) {
      this.kind = kind;
      this.label = label;
   }

   /**
    * The flags argument is not stored, so this behaves exactly like the two-argument constructor
    * with the same label and kind.
    */
   public ButtonContent(String label, int flags, int kind) {
      this.kind = kind;
      this.label = label;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         // Kind 0 emits nothing beyond the b0 key and q(false) pair, then hands the string back to
         // the caller.
         case 0: {
            t2.q_2 composer = (t2.q_2) composerArg;
            ((Integer) changedArg).intValue();
            composer.b0(-1241421021);
            composer.q(false);
            return this.label;
         }
         case 1: {
            t2.q_2 composer = (t2.q_2) composerArg;
            ((Integer) changedArg).getClass();
            // Each delegating kind computes its flags with t2.h_2.L(1) rather than reusing the
            // incoming changed value.
            int flags = t2.h_2.L(1);
            TextBlocks.title(this.label, composer, flags);
            return c0_2.a;
         }
         case 2: {
            t2.q_2 composer = (t2.q_2) composerArg;
            ((Integer) changedArg).getClass();
            int flags = t2.h_2.L(1);
            TextBlocks.subtitle(this.label, composer, flags);
            return c0_2.a;
         }
         case 3: {
            t2.q_2 composer = (t2.q_2) composerArg;
            ((Integer) changedArg).getClass();
            int flags = t2.h_2.L(1);
            TextBlocks.subtitle(this.label, composer, flags);
            return c0_2.a;
         }
         case 4: {
            t2.q_2 composer = (t2.q_2) composerArg;
            ((Integer) changedArg).getClass();
            int flags = t2.h_2.L(1);
            TextBlocks.title(this.label, composer, flags);
            return c0_2.a;
         }
         case 5: {
            t2.q_2 composer = (t2.q_2) composerArg;
            int changed = (Integer) changedArg;
            // The row is built only when this check passes; otherwise only composer.V() runs. For
            // example, changed = 3 passes true as the second argument with changed & 1 = 1, while
            // changed = 2 gives (2 & 3) == 2 and so passes false.
            if (composer.S(changed & 1, (changed & 3) != 2)) {
               // padded row holding the scan icon
               float inset = 4;
               h3.n_2 modifier = h3.n_2.X;
               h3.q_2 padded = k1.d_2.y(modifier, inset, inset, inset, 3);
               h3.h_2 centerVertically = h3.d_2.y0;
               u1_2 rowPolicy = s1_2.a(k1.j.e, centerVertically, composer, 54);
               int keyHash = Long.hashCode(composer.T);
               k1_2 localMap = composer.l();
               h3.q_2 materialized = h3.a_2.c(padded, composer);
               h4.h_2.V.getClass();
               h4.f_2 constructor = h4.g_2.b;
               composer.f0();
               // The boolean field composer.S picks k(constructor) or p0(). The setters that
               // follow apply the row policy, local map, key hash and padded modifier, all before
               // the icon is emitted and composer.q(true) runs.
               if (composer.S) {
                  composer.k(constructor);
               } else {
                  composer.p0();
               }
               t2.h_2.I(rowPolicy, h4.g_2.f, composer);
               t2.h_2.I(localMap, h4.g_2.e, composer);
               t2.h_2.z(composer, keyHash, h4.g_2.g);
               t2.h_2.E(composer, h4.g_2.h);
               t2.h_2.I(materialized, h4.g_2.d, composer);
               t3.b_2 painter = IconResources.painterResource(R.drawable.scan_button, 0, composer);
               h3.q_2 size = y1_2.j(modifier, 48);
               e2_2.a(painter, this.label, size, 0L, composer, 392, 8);
               composer.q(true);
            } else {
               composer.V();
            }
            return c0_2.a;
         }
         case 6: {
            t2.q_2 composer = (t2.q_2) composerArg;
            ((Integer) changedArg).getClass();
            int flags = t2.h_2.L(1);
            HeaderTexts.header(this.label, composer, flags);
            return c0_2.a;
         }
         default: {
            t2.q_2 composer = (t2.q_2) composerArg;
            ((Integer) changedArg).getClass();
            int flags = t2.h_2.L(1);
            TextLabels.label(this.label, composer, flags);
            return c0_2.a;
         }
      }
   }
}
