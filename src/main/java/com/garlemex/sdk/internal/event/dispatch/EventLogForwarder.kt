/*
 * Turns each playback attempt into an event, sends it and passes the result to a log consumer, all
 * off the caller's thread.
 */
package com.garlemex.sdk.internal.event.dispatch

import com.garlemex.core.logcenter.LogConsumer
import com.garlemex.sdk.internal.feature.event.AttemptEvent
import com.garlemex.sdk.internal.c.playback.PlaybackAttempt
import com.garlemex.sdk.internal.feature.sender.EventSender
import java.util.concurrent.Executor

class EventLogForwarder(
    private val converter: (PlaybackAttempt) -> AttemptEvent,
    private val sender: EventSender,
    private val logger: LogConsumer,
    private val executor: Executor
) : (PlaybackAttempt) -> Unit {

    // Conversion, sending and logging all run on the executor.
    fun forward(attempt: PlaybackAttempt) {
        // Returns as soon as the task is handed to the executor, so delivery order and timing
        // follow that executor.
        executor.execute { forwardNow(attempt, this) }
    }

    override fun invoke(attempt: PlaybackAttempt) = forward(attempt)

    companion object {
        private fun forwardNow(
            attempt: PlaybackAttempt,
            forwarder: EventLogForwarder
        ) {
            // Any exception from the converter, sender or logger is raised inside the executor
            // task, not in the caller of forward.
            val event = forwarder.converter(attempt)
            val log = forwarder.sender.send(event)
            // The sender's return value goes to the logger unchanged.
            forwarder.logger.onLogReceived(log)
        }
    }
}
