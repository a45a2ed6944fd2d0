/*
 * Captures every argument of one ChatComponents.chatComponent call so the call can be replayed
 * later as a Function2 that takes a composer and an Integer. invoke casts the first argument to
 * t2.q_2 and reads the Integer only to check its type. It forwards all stored fields unchanged,
 * except that changed gets bit 0 set and goes through t2.h_2.L.
 */
package app.chat.ui6;

import app.chat4.ChatComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatComponentContent implements Function2 {
   public final String text;
   public final ry.l_2 content;
   public final h3.q_2 modifier;
   public final boolean enabled;
   public final int style;
   public final e1.x_2 colors;
   public final k1.j1_2 shapes;
   public final t1.q0_2 typography;
   public final x4.h0_2 dimensions;
   public final b3.f_2 lambda;
   public final int changed;
   public final int changedFlags2;

   public ChatComponentContent(String text, ry.l_2 content, h3.q_2 modifier, boolean enabled, int style, e1.x_2 colors, k1.j1_2 shapes, t1.q0_2 typography, x4.h0_2 dimensions, b3.f_2 lambda, int changed, int changedFlags2) {
      this.text = text;
      this.content = content;
      this.modifier = modifier;
      this.enabled = enabled;
      this.style = style;
      this.colors = colors;
      this.shapes = shapes;
      this.typography = typography;
      this.dimensions = dimensions;
      this.lambda = lambda;
      this.changed = changed;
      this.changedFlags2 = changedFlags2;
   }

   @Override
   public final Object invoke(Object res, Object other) {
      t2.q_2 composer = (t2.q_2)res;
      ((Integer)other).intValue();
      // Bit 0 is forced on before conversion; for example, changed=4 becomes 5, and changed=5
      // stays 5.
      int changeFlag = t2.h_2.L(this.changed | 1);
      ChatComponents.chatComponent(this.text, this.content, this.modifier, this.enabled, this.style, this.colors, this.shapes, this.typography, this.dimensions, this.lambda, composer, changeFlag, this.changedFlags2);
      return Unit.INSTANCE;
   }
}
