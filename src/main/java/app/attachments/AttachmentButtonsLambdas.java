/*
 * Builds one shared ScreenContent at class load from the BUTTONS lambdas, with false and a fixed
 * integer key.
 */
package app.attachments;

import app.compose.lambda.ScreenContent;

public abstract class AttachmentButtonsLambdas {
    public static final ScreenContent composable;

    static {
        AttachmentLambdas lambdas = AttachmentLambdas.BUTTONS;
        composable = new ScreenContent(lambdas, false, 1823419467);
    }
}
