/*
 * Creates four ScreenContent instances once, at class initialisation, and keeps them in static
 * fields for reuse. Three wrap the Primary, Secondary and Tertiary ActionContent values, and one
 * wraps ActionContentDefaults.INSTANCE. Each also passes false and its own fixed int key.
 */
package app.compose.actions;

import app.compose.lambda.ScreenContent;

public abstract class ComposableSingletons {
   public static final ScreenContent lambda1Cache;
   public static final ScreenContent lambda2Cache;
   public static final ScreenContent lambda3Cache;
   public static final ScreenContent lambda4Cache;

   static {
      ActionContent var0 = ActionContent.Primary;
      lambda1Cache = new ScreenContent(var0, false, -1785835793);
      var0 = ActionContent.Secondary;
      lambda2Cache = new ScreenContent(var0, false, -793855936);
      var0 = ActionContent.Tertiary;
      lambda3Cache = new ScreenContent(var0, false, 64145753);
      lambda4Cache = new ScreenContent(ActionContentDefaults.INSTANCE, false, 794173040);
   }
}
