/*
 * Holds one shared ScreenContent wrapping IconLambda.dragHandle, built once at class load.
 */
package chat.ui;

import app.compose.lambda.ScreenContent;

public abstract class DragHandleHolder {
    public static final ScreenContent dragHandleComposable = new ScreenContent(IconLambda.dragHandle, false, 955347211);
}
