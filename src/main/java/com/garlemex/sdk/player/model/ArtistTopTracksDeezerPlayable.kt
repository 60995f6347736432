package com.garlemex.sdk.player.model

/**
 * An artist's top tracks.
 *
 * @property id an Id specifying a type and an id used of this model, see [DeezerPlayable]
 */
data class ArtistTopTracksDeezerPlayable(
    override val id: String
) : DeezerPlayable
