package com.garlemex.sdk.internal.playback.command

import com.garlemex.sdk.internal.playback.contracts.MediaSource2
import com.garlemex.sdk.internal.playback.PlaybackEventDispatcher

/**
 * Dispatches the stored track when it has a positive rank, clears the store,
 * then calls [onDone] in every case.
 */
internal class RewindAction(
    private val queue: PlaybackEventDispatcher,
    private val store: MediaSource2,
) {
    /**
     * Rank is kept as loaded; tracks with zero or negative rank are not dispatched.
     */
    fun rewind(onDone: () -> Unit) {
        store.load { track ->
            if (track != null) {
                if (track.rank > 0) {
                    queue.dispatch(track.copy(rank = maxOf(track.rank, 1)))
                }
                // Runs for every loaded track, dispatched or not; an empty store is not cleared.
                store.clear {}
            }
            // Called after the load callback, with or without a track.
            onDone()
        }
    }
}
