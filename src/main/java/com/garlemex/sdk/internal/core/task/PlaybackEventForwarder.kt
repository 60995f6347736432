/*
 * Bridges queue notifications to an action: execute() subscribes to the controller's queue
 * observer, and each update is copied into a QueueState on the holder before the action runs.
 */
package com.garlemex.sdk.internal.core.task

import com.garlemex.sdk.internal.core.util.Disposable
import com.garlemex.sdk.internal.player.transition.PlaybackController
import com.garlemex.sdk.internal.playback.command.PlaybackAction
import com.garlemex.sdk.internal.playback.command.QueueState
import com.garlemex.sdk.internal.playback.command.QueueStateHolder

internal class PlaybackEventForwarder(
    private val player: PlaybackController,
    private val sink: PlaybackAction,
    private val reporter: QueueStateHolder
) : Task2 {
    private var subscription: Disposable? = null

    override fun execute() {
        subscription = player.observers.observeQueue {
            // Order matters: queueState already holds this update when the action runs.
            reporter.queueState = QueueState(it.item, it.source, it.transition)
            sink.execute()
        }
    }
}
