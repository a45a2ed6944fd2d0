/*
 * Exposes three shared ScreenContent constants, built once at class load, one each for the FAST,
 * MEDIUM and SLOW durations, all with false as their second argument.
 */
package app.animation2;

import app.compose.lambda.ScreenContent;

public abstract class AnimationSpecs {

    public static final ScreenContent fastSpec = new ScreenContent(AnimationDuration.FAST, false, 663241987);
    public static final ScreenContent mediumSpec = new ScreenContent(AnimationDuration.MEDIUM, false, -502778500);
    public static final ScreenContent slowSpec = new ScreenContent(AnimationDuration.SLOW, false, 1829228193);

}
