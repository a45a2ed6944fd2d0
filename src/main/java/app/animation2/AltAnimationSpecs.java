package app.animation2;

import app.compose.lambda.f_2;

public abstract class AltAnimationSpecs {

    /**
     * Built once at class load and shared by every caller; the trailing numbers are passed as
     * given.
     */
    public static final f_2 shortSpec = new f_2(AnimationDuration.SHORT, false, -2061110058);
    public static final f_2 longSpec = new f_2(AnimationDuration.LONG, false, 745165971);

}
