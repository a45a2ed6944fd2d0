/*
 * Holds one shared ScreenContent wrapping ChannelListElevation.instance with a fixed integer key.
 */
package options;

import app.compose.lambda.ScreenContent;

public abstract class ChannelOptionsKeys {

    public static final ScreenContent optionsKey =
        new ScreenContent(ChannelListElevation.instance, false, -489069207);

}
