package com.garlemex.core.logcenter;

/**
 *
 * Log consumer for the log center.
 *
 */
public interface LogConsumer {
    /**
     * Receives each log entry that is delivered to this consumer.
     */
    void onLogReceived(Log logItem);
}
