package chat.ui;

import app.compose.lambda.ScreenContent;

/**
 * Holds one shared ScreenContent wrapping IconLambda.sendIcon, built once at class load.
 */
public abstract class SendIconHolder {
    public static final ScreenContent sendButtonComposable = new ScreenContent(IconLambda.sendIcon, false, 834097636);
}
