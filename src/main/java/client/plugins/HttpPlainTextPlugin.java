/*
 * Defines the HttpPlainText plugin key and its logger, both created once when the class loads. The
 * key is built from the plugin name, PlainTextDefaults and ConfigBlock(18).
 */
package client.plugins;

import app.chat4.CharTreeBuilder;
import app.chat4.LoggerFactory;

import app.coroutines2.ConfigBlock;

import h40.Logger;

public abstract class HttpPlainTextPlugin {
    public static final Logger LOGGER;
    public static final mt.c_2 PLUGIN_KEY;

    static {
        
        LOGGER = LoggerFactory.create("io.ktor.client.plugins.HttpPlainText");
        mt.c_2 PluginTemp = CharTreeBuilder.newCharMatcher("HttpPlainText", PlainTextDefaults.INSTANCE, new ConfigBlock(18));
        PLUGIN_KEY = PluginTemp;
    }

   
}
