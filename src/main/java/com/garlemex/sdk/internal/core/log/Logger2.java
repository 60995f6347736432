package com.garlemex.sdk.internal.core.log;

/**
 * A logger interface for the Deezer SDK.
 */
public interface Logger2 {

    /**
     * Logs a message on the given tag with the given arguments if any.
     *
     * @param tag     the tag used to identify this log message.
     * @param message the message to log.
     * @param args    the optional arguments of the message.
     */
    void log(String tag, String message, Object... args);

    /**
     * Logs an exception on the given tag.
     *
     * @param tag       the tag used to identify this log message.
     * @param exception the exception to log.
     */
    void error(String tag, Throwable exception);

    /**
     * Shared instance that drops every message and exception and holds no state.
     */
    Logger2 NO_OP = new Logger2() {

        @Override
        public void log(String tag, String message, Object... args) {
            // nothing
        }

        @Override
        public void error(String tag, Throwable exception) {
            // nothing
        }
    };
}
