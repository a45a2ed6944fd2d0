/*
 * Exposes two shared ScreenContent constants, built once at class load from the SHORT and LONG
 * durations, each with false as its second argument.
 */
package app.animation2;

import app.compose.lambda.ScreenContent;

public abstract class AltAnimationSpecs {

    public static final ScreenContent shortSpec = new ScreenContent(AnimationDuration.SHORT, false, -2061110058);
    public static final ScreenContent longSpec = new ScreenContent(AnimationDuration.LONG, false, 745165971);

}
