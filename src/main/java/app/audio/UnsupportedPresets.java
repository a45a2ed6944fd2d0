/*
 * Holds one shared ScreenContent built from the unsupported fallback lambda.
 */
package app.audio;

import app.compose.lambda.ScreenContent;

public abstract class UnsupportedPresets {
    public static final ScreenContent UNSUPPORTED_PRESET =
    new ScreenContent(FallbackContentLambdas.UNSUPPORTED, false,-33881935);
}
