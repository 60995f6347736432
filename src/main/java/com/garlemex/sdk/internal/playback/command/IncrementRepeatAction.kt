/*
 * Loads the stored track and saves a copy whose stats.position is one higher; when the store
 * yields null, nothing is saved.
 */
package com.garlemex.sdk.internal.playback.command

import com.garlemex.sdk.internal.playback.contracts.MediaSource2
import com.garlemex.sdk.internal.playback.Stopwatch

/**
 * Increments the position counter in the stored track's stats.
 */
internal class IncrementRepeatAction(
    private val store: MediaSource2,
    private val progress: Stopwatch,
) : PlaybackAction {
    override fun execute() {
        store.load { track ->
            if (track != null) {
                val updated = track.copy(
                    stats = track.stats.copy(position = track.stats.position + 1)
                )
                // The empty callback means nothing here reacts to the save's result.
                store.save(updated, callback = {})
            }
        }
        progress.totalMs
    }
}
