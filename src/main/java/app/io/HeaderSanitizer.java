/*
 * Pairs a name with a Function1 matcher. Both are set once at construction.
 */
package app.io;

import kotlin.jvm.functions.Function1;

public final class HeaderSanitizer {
   public final String name;
   public final Function1 matcher;

   public HeaderSanitizer(String name, Function1 matcher) {
      this.name = name;
      this.matcher = matcher;
   }
}
