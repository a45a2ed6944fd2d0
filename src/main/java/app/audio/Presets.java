/*
 * Holds two shared ScreenContent constants, each built from its own preset content lambda.
 */
package app.audio;

import app.compose.lambda.ScreenContent;

public abstract class Presets {
    public static final ScreenContent FIRST_PRESET =
    new ScreenContent(PresetContentLambdas.FIRST, false,96124828);
    public static final ScreenContent SECOND_PRESET =
    new ScreenContent(PresetContentLambdas.SECOND, false,-263728752);
}
