/*
 * Holds the logger for the Ktor client default transformers, created once when the class loads.
 */
package client.plugins;

import app.chat4.LoggerFactory;

import h40.Logger;

public abstract class DefaultTransformers {
    public static final Logger LOGGER;

    static {
        
        LOGGER = LoggerFactory.create("io.ktor.client.plugins.defaultTransformers");
    }

}
