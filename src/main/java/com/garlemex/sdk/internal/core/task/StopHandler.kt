/*
 * Runs the action on every change notification: execute() subscribes to the controller's change
 * observer and forwards each event without inspecting its payload.
 */
package com.garlemex.sdk.internal.core.task

import com.garlemex.sdk.internal.core.util.Disposable
import com.garlemex.sdk.internal.player.transition.PlaybackController
import com.garlemex.sdk.internal.playback.command.PlaybackAction

internal class StopHandler(
    private val player: PlaybackController,
    private val sink: PlaybackAction
) : Task2 {
    private var subscription: Disposable? = null

    override fun execute() {
        subscription = player.observers.observeChanges {
            sink.execute()
        }
    }
}
