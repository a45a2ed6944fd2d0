/*
 * Holds one shared ScreenContent wrapping HolderLambda.actionContent, built once at class load.
 */
package chat.ui;

import app.compose.lambda.ScreenContent;

public abstract class ActionHolder {
    public static final ScreenContent actionComposable = new ScreenContent(HolderLambda.actionContent, false, 809858893);
}
