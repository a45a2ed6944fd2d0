/*
 * Builds three shared ScreenContent constants once at class initialization, from the small, medium
 * and large shape tokens, each with false and a fixed integer.
 */
package chat.ui2;

import app.compose.lambda.ScreenContent;

public abstract class ShapeDefaults
{
    public static final ScreenContent defaultShape = new ScreenContent(ShapeToken.Small, false, -745329594);
    public static final ScreenContent defaultSmallShape = new ScreenContent(ShapeToken.Medium, false, 1493106983);
    public static final ScreenContent defaultLargeShape = new ScreenContent(ShapeToken.Large, false, -2102027652);

    static {
        // Created but not stored.
        new ScreenContent(ShapeToken.ExtraLarge, false, -1752034263);
        new ScreenContent(ShapeToken.ExtraSmall, false, 33533258);
        new ScreenContent(ShapeToken.Full, false, 29792223);
    }
}
