/*
 * Holds two shared content wrappers, created once when the class loads: one around the name
 * placeholder renderer and one around the name label renderer.
 */
package app.chat.ui4;

import app.compose.lambda.ScreenContent;

public abstract class ChannelInfoLambdas {

    public static final ScreenContent primaryContent = new ScreenContent(
            ChannelInfoContent.NamePlaceholder, false, 1713752199);

    public static final ScreenContent secondaryContent = new ScreenContent(
            ChannelInfoContent.NameLabel, false, 1958679095);

}
