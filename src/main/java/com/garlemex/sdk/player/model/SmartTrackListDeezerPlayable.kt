package com.garlemex.sdk.player.model

/**
 * A smart track list (mix).
 *
 * @property id an Id specifying a type and an id used of this model, see [DeezerPlayable]
 */
data class SmartTrackListDeezerPlayable(
    override val id: String
) : DeezerPlayable
