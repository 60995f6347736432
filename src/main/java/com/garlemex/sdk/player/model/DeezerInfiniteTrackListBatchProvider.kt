package com.garlemex.sdk.player.model

import com.garlemex.sdk.common.DeezerCallback

/**
 * [DeezerInfiniteTrackListBatchProvider] interface to implement in order to use with an infinite list
 * of tracks. Allow to load batches of tracks.
 */
interface DeezerInfiniteTrackListBatchProvider {

    /**
     * Load a new batch if there is any data left to load
     * The callback must be called once the provider is ready with a [List] of [TrackDeezerPlayable]
     *
     * @param callback the callback
     */
    fun loadNextBatch(callback: DeezerCallback<List<TrackDeezerPlayable>>)
}
