/*
 * Mutable HTTP logging settings: a logger, two lists of header names and sanitizers, a body level
 * fixed at Default, and a header format that starts as HEADERS.
 */
package app.io;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class HttpLoggingConfig {
   public HttpLogger logger;
   public final ArrayList headerNames = new ArrayList();
   public final ArrayList sanitizers = new ArrayList();
   public final BodyLevel level;
   public HeaderFormat headerFormat;

   public HttpLoggingConfig() {
      this.level = BodyLevel.Default;
      this.headerFormat = HeaderFormat.HEADERS;
   }

   public static void addSanitizer(HttpLoggingConfig config, Function1 matcher) {
      // Every sanitizer added here gets "***" as its name, so calls differ only in the matcher.
      config.sanitizers.add(new HeaderSanitizer("***", matcher));
   }
}
