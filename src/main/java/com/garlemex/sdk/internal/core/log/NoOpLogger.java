package com.garlemex.sdk.internal.core.log;

/**
 * A logger which does nothing.
 */
public class NoOpLogger implements Logger2 {

    /**
     * Discards the message and its arguments without formatting them.
     */
    @Override
    public void log(String tag, String message, Object... args) {
        // nothing
    }

    @Override
    public void error(String tag, Throwable exception) {
        // nothing
    }
}
