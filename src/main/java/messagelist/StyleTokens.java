/*
 * Eight ScreenContent constants, ColorTokenA through ColorTokenH, each wrapping the same-lettered
 * lambda from ColorTokenLambdas with false and its own integer; they are created when the class
 * initializes and shared from then on.
 */
package messagelist;

import app.compose.lambda.ScreenContent;

public abstract class StyleTokens {
    /**
     * The integers differ per constant and are passed through unchanged to ScreenContent.
     */
    public static final ScreenContent ColorTokenA = new ScreenContent(ColorTokenLambdas.colorTokenA, false, 1464824133);
    public static final ScreenContent ColorTokenB = new ScreenContent(ColorTokenLambdas.colorTokenB, false, -1079084477);
    public static final ScreenContent ColorTokenC = new ScreenContent(ColorTokenLambdas.colorTokenC, false, -1839495745);
    public static final ScreenContent ColorTokenD = new ScreenContent(ColorTokenLambdas.colorTokenD, false, 384738055);
    public static final ScreenContent ColorTokenE = new ScreenContent(ColorTokenLambdas.colorTokenE, false, 498262231);
    public static final ScreenContent ColorTokenF = new ScreenContent(ColorTokenLambdas.colorTokenF, false, 414821534);
    public static final ScreenContent ColorTokenG = new ScreenContent(ColorTokenLambdas.colorTokenG, false, 1417309642);
    public static final ScreenContent ColorTokenH = new ScreenContent(ColorTokenLambdas.colorTokenH, false, 999427208);
}
