package com.garlemex.sdk.internal.c.logging

import com.garlemex.core.logcenter.LogConsumer
import com.garlemex.core.logcenter.Log
import com.garlemex.sdk.internal.logging.events.LogEvent

/**
 * Converts log events into log entries and forwards them to a consumer.
 */
internal class LogEventHandler(
    private val mapper: (LogEvent) -> Log,
    private val logger: LogConsumer,
) : (LogEvent) -> Unit {
    /**
     * Maps and then forwards synchronously. If the mapper throws, the entry never reaches the
     * consumer.
     */
    override fun invoke(logEvent: LogEvent) {
        val entry = mapper(logEvent)
        logger.onLogReceived(entry)
    }
}
