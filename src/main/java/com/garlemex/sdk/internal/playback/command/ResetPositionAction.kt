package com.garlemex.sdk.internal.playback.command

import com.garlemex.sdk.internal.media.model.toSeconds
import com.garlemex.sdk.internal.playback.contracts.MediaSource2
import com.garlemex.sdk.internal.playback.Stopwatch

/**
 * Saves the stored track with its rank set from the elapsed time.
 */
internal class ResetPositionAction(
    private val store: MediaSource2,
    private val progress: Stopwatch,
) : PlaybackAction {
    override fun execute() {
        store.load { track ->
            if (track != null) {
                // Rank is not clamped here, so it takes whatever elapsedMs converts to, zero
                // included; an empty store is left as is.
                store.save(track.copy(rank = progress.elapsedMs.toSeconds()), callback = {})
            }
        }
    }
}
