package com.garlemex.sdk.player.model

/**
 * An album's tracks.
 *
 * @property id an Id specifying a type and an id used of this model, see [DeezerPlayable]
 */
data class AlbumDeezerPlayable(
    override val id: String
) : DeezerPlayable
