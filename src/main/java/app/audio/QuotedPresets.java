/*
 * Holds one shared ScreenContent built from the quoted fallback lambda.
 */
package app.audio;

import app.compose.lambda.ScreenContent;

public abstract class QuotedPresets {
    public static final ScreenContent QUOTED_PRESET =
    new ScreenContent(FallbackContentLambdas.QUOTED, false,-345133891);
}
