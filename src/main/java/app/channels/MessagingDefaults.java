/*
 * Holds one shared b3.f_2, built once at class load from a SwitchLambda of kind 22.
 */
package app.channels;

import app.chat5.SwitchLambda;

public abstract class MessagingDefaults {
   public static final b3.f_2 DEFAULT_SPEC;

   static {
      SwitchLambda lambda = new SwitchLambda(22, (byte) 0);
      DEFAULT_SPEC = new b3.f_2(lambda, false, 276263527);
   }
}
