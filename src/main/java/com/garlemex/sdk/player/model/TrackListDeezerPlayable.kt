/*
 * Wraps a fixed list of tracks as one playable with its own id.
 */
package com.garlemex.sdk.player.model

/**
 * Equality and hashing compare both the id and the full tracks list.
 */
data class TrackListDeezerPlayable(
    override val id: String,
    val tracks: List<TrackDeezerPlayable>
) : DeezerPlayable
