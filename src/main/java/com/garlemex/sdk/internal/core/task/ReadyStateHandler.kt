/*
 * Turns position notifications into stopwatch or action calls: execute() subscribes to the
 * controller's position observer and branches on each report's state and playing flag.
 */
package com.garlemex.sdk.internal.core.task

import com.garlemex.sdk.internal.ca.model.PlayerState2
import com.garlemex.sdk.internal.core.util.Disposable
import com.garlemex.sdk.internal.player.transition.PlaybackController
import com.garlemex.sdk.internal.playback.Stopwatch
import com.garlemex.sdk.internal.playback.command.PlaybackAction

internal class ReadyStateHandler(
    private val player: PlaybackController,
    private val sink: PlaybackAction,
    private val controller: Stopwatch
) : Task2 {
    private var subscription: Disposable? = null

    override fun execute() {
        subscription = player.observers.observePosition {
            when (it.state) {
                // Only READY reports act: playing starts the stopwatch, otherwise the action runs;
                // e.g. READY with playing false executes the action, and any non-READY state calls
                // neither.
                PlayerState2.READY -> when (it.playing) {
                    true -> controller.start()
                    else -> sink.execute()
                }

                else -> controller.totalMs
            }
        }
    }
}
