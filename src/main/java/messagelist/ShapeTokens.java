/*
 * Holds defaultShape, a ScreenContent wrapping TokenLambdas.shapeContent with false and a fixed
 * integer.
 */
package messagelist;

import app.compose.lambda.ScreenContent;

public abstract class ShapeTokens {
    public static final ScreenContent defaultShape = new ScreenContent(TokenLambdas.shapeContent, false, 269371480);
}
