/*
 * Builds, when the class loads, the composable lambda exposed as styledContent, which wraps
 * ScreenContent's default mode under a fixed key.
 */
package app.render;

import app.compose.lambda.ComposableLambda;

public abstract class ScreenStyles {
    public static final ComposableLambda styledContent;

    static {
        ScreenContent modeScreen = ScreenContent.MODE_SCREEN;
        // this instance is discarded
        new ComposableLambda(modeScreen, false, 1902505620);
        ScreenContent modeDefault = ScreenContent.MODE_DEFAULT;
        styledContent = new ComposableLambda(modeDefault, false, 915078408);
    }
}
