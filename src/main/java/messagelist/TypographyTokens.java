/*
 * Two shared ScreenContent constants; bodyStyle wraps ContentSlotLambda.INSTANCE.
 */
package messagelist;

import app.compose.lambda.ScreenContent;

public abstract class TypographyTokens {
    public static final ScreenContent titleStyle = new ScreenContent(TokenLambdas.titleContent, false, -997978667);
    public static final ScreenContent bodyStyle = new ScreenContent(ContentSlotLambda.INSTANCE, false, -1341605106);

    static {
        // Builds a third ScreenContent during class initialization but keeps no reference to it.
        TokenLambdas content = TokenLambdas.extraContent;
        new ScreenContent(content, false, -95662807);
    }
}
