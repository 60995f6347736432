package com.garlemex.sdk.player.model

/**
 * Object for infinite list of tracks.
 *
 * @property id an Id specifying a type and an id used of this model, it must be unique with the type as
 * string uuid. see [DeezerPlayable]
 * @property initialTracks the first [TrackDeezerPlayable] to load at the beginning before [loadNextBatch].
 * @property batchProvider interface to implement in order to use with an infinite list of tracks.
 * see [DeezerInfiniteTrackListBatchProvider]
 */
data class InfiniteTrackListDeezerPlayable(
    override val id: String,
    val initialTracks: List<TrackDeezerPlayable>?,
    val batchProvider: DeezerInfiniteTrackListBatchProvider
) : DeezerPlayable
