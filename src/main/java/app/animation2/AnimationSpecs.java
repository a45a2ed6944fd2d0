package app.animation2;

import app.compose.lambda.f_2;

public abstract class AnimationSpecs {

    /**
     * Built once at class load and shared by every caller; the trailing numbers are passed as
     * given.
     */
    public static final f_2 fastSpec = new f_2(AnimationDuration.FAST, false, 663241987);
    public static final f_2 mediumSpec = new f_2(AnimationDuration.MEDIUM, false, -502778500);
    public static final f_2 slowSpec = new f_2(AnimationDuration.SLOW, false, 1829228193);

}
