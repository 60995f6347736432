/*
 * Loads the stored track and saves a copy with stats.duration raised by one (4 becomes 5), leaving
 * other fields as loaded; a null track saves nothing.
 */
package com.garlemex.sdk.internal.playback.command

import com.garlemex.sdk.internal.playback.contracts.MediaSource2

/**
 * Increments the duration counter in the stored track's stats.
 */
internal class IncrementSkipAction(private val store: MediaSource2) : PlaybackAction {
    override fun execute() {
        store.load { track ->
            if (track != null) {
                val updated = track.copy(
                    stats = track.stats.copy(duration = track.stats.duration + 1)
                )
                store.save(updated, callback = {})
            }
        }
    }
}
