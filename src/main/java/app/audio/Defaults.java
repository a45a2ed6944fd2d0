/*
 * Holds one shared ScreenContent built from the default content lambda.
 */
package app.audio;

import app.compose.lambda.ScreenContent;

public abstract class Defaults {
    public static final ScreenContent DEFAULT_SETTINGS =
    new ScreenContent(DefaultContentLambdas.DEFAULT, false,-173094921);
}
