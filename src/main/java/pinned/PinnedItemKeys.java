/*
 * Class initialisation wraps eight lambda instances from PinnedMessageLambda and
 * PinnedMessageScreenLambda in ScreenContent objects, each with false and its own integer key.
 * Only two of them are exposed as fields.
 */
package pinned;

import app.compose.lambda.ScreenContent;

public abstract class PinnedItemKeys {
    public static final ScreenContent firstKey;
    public static final ScreenContent secondKey;

    static {
        firstKey =
            new ScreenContent(PinnedMessageLambda.topInstance, false, -1332077747);
        // secondKey wraps itemInstance, whose kind 1 reaches renderItem in
        // PinnedMessageScreenLambda.
        secondKey =
            new ScreenContent(PinnedMessageScreenLambda.itemInstance, false, -1435677118);
        // The remaining lambdas are created but not kept.
        new ScreenContent(PinnedMessageLambda.bottomInstance, false, 499338964);
        new ScreenContent(PinnedMessageScreenLambda.footerInstance, false, -985680375);
        new ScreenContent(PinnedMessageScreenLambda.emptyInstance, false, -857118933);
        new ScreenContent(PinnedMessageScreenLambda.loadingInstance, false, -423343505);
        new ScreenContent(PinnedMessageScreenLambda.errorInstance, false, -1195937314);
        new ScreenContent(PinnedMessageScreenLambda.headerInstance, false, 1194725395);
    }

}
