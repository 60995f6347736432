/*
 * Turns the stored track into a dispatched event, with the stopwatch total as its rank in seconds,
 * then clears the store and stops the stopwatch. QueueStateHolder must be assigned before this
 * runs with a positive total.
 */
package com.garlemex.sdk.internal.playback.command

import com.garlemex.sdk.internal.media.model.toSeconds
import com.garlemex.sdk.internal.playback.contracts.MediaSource2
import com.garlemex.sdk.internal.playback.PlaybackEventDispatcher
import com.garlemex.sdk.internal.playback.Stopwatch
import com.garlemex.sdk.internal.player.transition.TransitionType

/**
 * Dispatches the stored track with the stopwatch total and the transition direction,
 * then clears the store and stops the stopwatch.
 */
internal class SeekForwardAction(
    private val queue: PlaybackEventDispatcher,
    private val store: MediaSource2,
    private val progress: Stopwatch,
    private val queueStateHolder: QueueStateHolder,
) : PlaybackAction {
    override fun execute() {
        store.load { track ->
            if (track != null) {
                val totalMs = progress.totalMs
                // A zero or negative total skips dispatch but still clears the store and stops the
                // stopwatch.
                if (totalMs > 0) {
                    val direction = queueStateHolder.queueState.direction
                    // Rank is at least 1 even when the converted total is 0; NEXT sets muted,
                    // PREVIOUS sets playing, and any other direction leaves both false.
                    val updated = track.copy(
                        rank = maxOf(totalMs.toSeconds(), 1),
                        stats = track.stats.copy(
                            muted = direction == TransitionType.NEXT,
                            playing = direction == TransitionType.PREVIOUS,
                        )
                    )
                    queue.dispatch(updated)
                }
                store.clear {}
                progress.stop()
            }
        }
    }
}
