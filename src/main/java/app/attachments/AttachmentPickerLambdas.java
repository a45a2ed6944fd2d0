/*
 * Builds one shared ScreenContent at class load from the PICKER lambdas, with false and a fixed
 * integer key.
 */
package app.attachments;

import app.compose.lambda.ScreenContent;

public abstract class AttachmentPickerLambdas {
    public static final ScreenContent composable;

    static {
        AttachmentLambdas lambdas = AttachmentLambdas.PICKER;
        composable = new ScreenContent(lambdas, false, -1628000097);
    }
}
