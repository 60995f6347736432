/*
 * Unchecked exception whose only content is the message passed to RuntimeException.
 */
package com.garlemex.sdk.internal.core.log;

public class LoggerException extends RuntimeException {

    public LoggerException(String message) {
        super(message);
    }
}
