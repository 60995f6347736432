/*
 * Contract for building an extended playback controller, either from a batch provider optionally
 * seeded with a first page of tracks, or from a fixed list of tracks.
 */
package com.garlemex.sdk.internal.playback.resolve

import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.player.model.DeezerInfiniteTrackListBatchProvider
import com.garlemex.sdk.player.model.TrackDeezerPlayable

interface TrackListLoader {

    fun loadBatch(
        source: DeezerInfiniteTrackListBatchProvider,
        initialPageTracks: List<TrackDeezerPlayable>? = null): ExtendedPlaybackController

    fun loadTracks(tracks : List<TrackDeezerPlayable>) : ExtendedPlaybackController
}
