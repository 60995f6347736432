package com.garlemex.sdk.player.model

/**
 * The user's favourite tracks.
 *
 * @property id an Id specifying a type and an id used of this model, see [DeezerPlayable]
 */
data class FavoriteTracksDeezerPlayable(
    override val id: String
) : DeezerPlayable
