/*
 * Holds one shared ScreenContent wrapping MessageItemContent.INSTANCE with a fixed integer key.
 */
package pinned;

import app.compose.lambda.ScreenContent;

public abstract class ChannelItemKeys {
    public static final ScreenContent cacheKey =
        new ScreenContent(MessageItemContent.INSTANCE, false, 1984258024);

}
