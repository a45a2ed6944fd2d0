/*
 * Holds one shared logger, created at class load under a fixed name.
 */
package io.ktor.client.engine.cio;

import loggers.LoggerFactory;

import logging.SimpleLogger;

public abstract class n_2 {
    public static final SimpleLogger a=LoggerFactory.create("io.ktor.client.engine.cio.Endpoint");
}
