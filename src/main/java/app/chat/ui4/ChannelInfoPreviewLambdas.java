/*
 * Holds two content wrappers for previews, created once when the class loads. The first wraps the
 * empty renderer, so it draws nothing.
 */
package app.chat.ui4;

import app.compose.lambda.ScreenContent;

public abstract class ChannelInfoPreviewLambdas {

    public static final ScreenContent previewPrimaryContent = new ScreenContent(
            ChannelInfoContent.Empty, false, -1099549440);

    public static final ScreenContent previewSecondaryContent = new ScreenContent(
            ChannelInfoPreviewContent.INSTANCE, false, 1035482269);

}
