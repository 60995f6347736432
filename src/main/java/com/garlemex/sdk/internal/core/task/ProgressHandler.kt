/*
 * Reacts to progress reports: execute() subscribes to the controller's progress observer, and each
 * report may start the stopwatch and then runs the action.
 */
package com.garlemex.sdk.internal.core.task

import com.garlemex.sdk.internal.core.util.Disposable
import com.garlemex.sdk.internal.player.transition.PlaybackController
import com.garlemex.sdk.internal.playback.Stopwatch
import com.garlemex.sdk.internal.playback.command.PlaybackAction

internal class ProgressHandler(
    private val player: PlaybackController,
    private val sink: PlaybackAction,
    private val controller: Stopwatch
) : Task2 {
    private var subscription: Disposable? = null

    override fun execute() {
        subscription = player.observers.observeProgress {
            // The stopwatch is only started while the reported value is below 1.0.
            if (it.start < 1.0) {
                controller.start()
            }
            // Runs on every report; e.g. start 0.4 calls start() then executes, while start 1.0
            // skips start() but still executes.
            sink.execute()
        }
    }
}
