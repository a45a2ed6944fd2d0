/*
 * Defines the RequestLifecycle plugin key, built through newDefaultCharMatcher with
 * ConfigBlock(20), and a logger, both created once at class load.
 */
package client.plugins;

import app.chat4.CharTreeBuilder;
import app.chat4.LoggerFactory;

import app.coroutines2.ConfigBlock;

import h40.Logger;

public abstract class HttpRequestLifecycle {
    public static final Logger LOGGER;
    public static final mt.c_2 PLUGIN_KEY;

    static {
        
        LOGGER = LoggerFactory.create("io.ktor.client.plugins.HttpRequestLifecycle");
        PLUGIN_KEY = CharTreeBuilder.newDefaultCharMatcher("RequestLifecycle", new ConfigBlock(20));
    }



}
