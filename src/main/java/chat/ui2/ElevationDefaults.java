/*
 * Holds two shared ScreenContent constants, each built once at class initialization from a token,
 * false and a fixed integer.
 */
package chat.ui2;

import app.compose.lambda.ScreenContent;

public abstract class ElevationDefaults
{
    public static final ScreenContent defaultElevation = new ScreenContent(ElevationToken.Level1, false, -370955750);
    public static final ScreenContent defaultTonalElevation = new ScreenContent(ShapeToken.Pill, false, 1235171630);
}
