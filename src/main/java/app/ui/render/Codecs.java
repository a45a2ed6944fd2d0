/*
 * Builds two ScreenContent values at class load, storing only the PRIMARY one.
 */
package app.ui.render;

import app.compose.lambda.ScreenContent;

public abstract class Codecs {
    public static final ScreenContent codec=new ScreenContent(CodecKind.PRIMARY,false,603276925);

    static {
        new ScreenContent(CodecKind.SECONDARY,false,1804138933);
    }
}
