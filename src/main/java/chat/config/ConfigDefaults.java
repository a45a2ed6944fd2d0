/*
 * Holds one shared default ScreenContent built from ConfigSource.INSTANCE.
 */
package chat.config;

import app.compose.lambda.ScreenContent;

public abstract class ConfigDefaults {

    public static final ScreenContent defaultConfig = new ScreenContent(ConfigSource.INSTANCE, false, 2038119507);
}
