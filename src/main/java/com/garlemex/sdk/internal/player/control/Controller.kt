package com.garlemex.sdk.internal.player.control

import com.garlemex.sdk.internal.c.mapping.Mapper
import com.garlemex.sdk.internal.logging.events.LogEvent
import com.garlemex.sdk.internal.player.transition.PlaybackController
import com.garlemex.sdk.internal.player.transition.PlaybackEvent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Turns the playback errors of [controller] into log events and hands each one to every listener,
 * in the order they were added.
 */
internal class Controller(
    controller: PlaybackController,
    private val mapper: Mapper<PlaybackEvent, LogEvent>,
) {
    private val listeners = CopyOnWriteArrayList<(LogEvent) -> Unit>()

    init {
        controller.observers.observeError { event ->
            val logEvent = mapper.map(event)
            listeners.forEach { it(logEvent) }
        }
    }

    fun addListener(listener: (LogEvent) -> Unit) {
        listeners.add(listener)
    }
}
