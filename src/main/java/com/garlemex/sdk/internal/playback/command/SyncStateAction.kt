package com.garlemex.sdk.internal.playback.command

import com.garlemex.sdk.internal.playback.contracts.MediaSource2
import com.garlemex.sdk.internal.playback.PlaybackStateSource

/**
 * Saves the current track snapshot to the store, if there is one.
 */
internal class SyncStateAction(
    private val source: PlaybackStateSource,
    private val store: MediaSource2,
) : PlaybackAction {
    override fun execute() {
        val track = source.snapshot()
        // With no snapshot the store keeps what it held; completion of the save is not awaited.
        if (track != null) {
            store.save(track, callback = {})
        }
    }
}
