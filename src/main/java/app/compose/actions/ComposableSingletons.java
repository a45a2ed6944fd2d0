package app.compose.actions;

/**
 * four shared lambdas created once during class initialisation; the first three wrap ActionContent
 * Primary, Secondary and Tertiary, and the fourth wraps ActionContentDefaults.INSTANCE
 */
public abstract class ComposableSingletons {
   public static final b3.f_2 lambda1Cache;
   public static final b3.f_2 lambda2Cache;
   public static final b3.f_2 lambda3Cache;
   public static final b3.f_2 lambda4Cache;

   static {
      ActionContent var0 = ActionContent.Primary;
      lambda1Cache = new b3.f_2(var0, false, -1785835793);
      var0 = ActionContent.Secondary;
      lambda2Cache = new b3.f_2(var0, false, -793855936);
      var0 = ActionContent.Tertiary;
      lambda3Cache = new b3.f_2(var0, false, 64145753);
      lambda4Cache = new b3.f_2(ActionContentDefaults.INSTANCE, false, 794173040);
   }
}
