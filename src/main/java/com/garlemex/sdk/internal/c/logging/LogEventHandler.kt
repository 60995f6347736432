package com.garlemex.sdk.internal.c.logging

import com.garlemex.core.logcenter.LogConsumer
import com.garlemex.core.logcenter.LogEntry
import com.garlemex.sdk.internal.player.logevents.LogEvent

/**
 * Converts log events into log entries and forwards them to a consumer.
 */
internal class LogEventHandler(
    private val mapper: (LogEvent) -> LogEntry,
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
