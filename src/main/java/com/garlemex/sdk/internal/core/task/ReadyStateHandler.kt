package com.garlemex.sdk.internal.core.task

import com.garlemex.sdk.internal.engine.model.PlaybackStatus
import com.garlemex.sdk.internal.core.util.Disposable
import com.garlemex.sdk.internal.core.player.PlaybackController
import com.garlemex.sdk.internal.playback.Stopwatch
import com.garlemex.sdk.internal.playback.command.PlaybackAction

class ReadyStateHandler(
    private val player: PlaybackController,
    private val sink: PlaybackAction,
    private val controller: Stopwatch
) : Task2 {
    private var subscription: Disposable? = null

    override fun execute() {
        subscription = player.observers.onPlayerStatus {
            // READY while playing starts the stopwatch; READY while not playing runs the action.
            // Other states start nothing and run no action.
            when (it.state) {
                PlaybackStatus.READY -> when (it.isPlaying) {
                    true -> controller.start()
                    else -> sink.execute()
                }

                else -> controller.totalMs
            }
        }
    }
}
