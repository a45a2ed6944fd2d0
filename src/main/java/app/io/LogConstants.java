/*
 * Registers a ThemeFactory with Registry when the class initializes. Reading the constant
 * DEFAULT_ID alone does not trigger this.
 */
package app.io;

import app.chat4.Registry;
import app.coroutines2.ThemeFactory;

public abstract class LogConstants {
   public static final int DEFAULT_ID = 0;

   static {
      Registry.register(new ThemeFactory(29));
   }
}
