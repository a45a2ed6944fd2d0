/*
 * Wraps one b3.f_2 content value and, on invoke, hands it to a host picked by kind. Kind 0 invokes
 * the content directly, 1 passes it to l2.h_2.b, 2 to l6_2.a, 3 to o1.n_2.c, and 4 to
 * WebViewUtils.ProgressContainer. Any other value passes it to
 * UiComponentsKt.showActivityResultHost.
 */
package app.channels;

import app.ui.components2.UiComponentsKt;
import app.ui.components2.WebViewUtils;
import cy.c0_2;
import app.coroutines2.l6_2;

public final class PreviewContent implements ry.p_2 {
   public final int kind;
   public final b3.f_2 content;

   public PreviewContent(b3.f_2 content) {
      this.kind = 0;
      this.content = content;
   }

   /**
    * The flags argument is not stored; this constructor always gives kind 1.
    */
   public PreviewContent(b3.f_2 content, int flags) {
      this.kind = 1;
      float spacing = l2.h_2.a;
      float spacingAgain = l2.h_2.a;
      this.content = content;
   }

   /**
    * Here kind is taken as given, so it can select any branch, including the default.
    */
   public PreviewContent(b3.f_2 content, int flags, int kind) {
      this.kind = kind;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      c0_2 unit = c0_2.a;
      b3.f_2 content = this.content;
      switch (kind) {
         case 0: {
            t2.q_2 composer = (t2.q_2) composerArg;
            int changed = (Integer) changedArg;
            // The content runs with changed 0 only when this check passes, for example with
            // changed = 3; with changed = 2, only composer.V() runs.
            if (composer.S(changed & 1, (changed & 3) != 2)) {
               content.invoke(composer, Integer.valueOf(0));
            } else {
               composer.V();
            }
            return unit;
         }
         case 1: {
            float spacing = l2.h_2.a;
            float spacingAgain = l2.h_2.a;
            t2.q_2 composer = (t2.q_2) composerArg;
            ((Integer) changedArg).getClass();
            // Kinds other than 0 skip the changed-bits check, and each passes its own t2.h_2.L
            // result as flags.
            l2.h_2.b(content, composer, t2.h_2.L(439));
            return unit;
         }
         case 2: {
            t2.q_2 composer = (t2.q_2) composerArg;
            ((Integer) changedArg).getClass();
            l6_2.a(content, composer, t2.h_2.L(55));
            return unit;
         }
         case 3: {
            t2.q_2 composer = (t2.q_2) composerArg;
            ((Integer) changedArg).getClass();
            o1.n_2.c(content, composer, t2.h_2.L(7));
            return unit;
         }
         case 4: {
            t2.q_2 composer = (t2.q_2) composerArg;
            ((Integer) changedArg).getClass();
            WebViewUtils.ProgressContainer(content, composer, t2.h_2.L(7));
            return unit;
         }
         default: {
            t2.q_2 composer = (t2.q_2) composerArg;
            ((Integer) changedArg).getClass();
            UiComponentsKt.showActivityResultHost(content, composer, t2.h_2.L(55));
            return unit;
         }
      }
   }
}
