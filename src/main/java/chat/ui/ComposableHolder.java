/*
 * Holds two shared ScreenContent values wrapping HolderLambda's primary and secondary contents,
 * each built once at class load.
 */
package chat.ui;

import app.compose.lambda.ScreenContent;

public abstract class ComposableHolder {
    public static final ScreenContent primaryComposable = new ScreenContent(HolderLambda.primaryContent, false, 311491696);
    public static final ScreenContent secondaryComposable = new ScreenContent(HolderLambda.secondaryContent, false, -2072874969);
}
