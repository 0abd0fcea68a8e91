/*
 * Passes throwables to a single JDK logger through a process-wide singleton.
 */
package com.daltevex.util.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * One shared entry point that hands throwables to java.util.logging, under the logger named
 * com.daltevex.
 */
public class Logging {

    /**
     * The instance is created when the class loads, so every caller shares one logger.
     */
    private static final Logging INSTANCE = new Logging();

    private final Logger logger = Logger.getLogger("com.daltevex");

    public static Logging getInstance() {
        return INSTANCE;
    }

    /**
     * Logs at INFO with the throwable's message, and attaches the throwable so that its stack
     * trace shows who made the call.
     */
    public void process(Throwable throwable) {
        // A null throwable fails with NullPointerException at getMessage.
        logger.log(Level.INFO, throwable.getMessage(), throwable);
    }
}
