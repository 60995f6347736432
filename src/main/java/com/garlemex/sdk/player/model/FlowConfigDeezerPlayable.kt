package com.garlemex.sdk.player.model

/**
 * A flow configuration, played as an infinite list.
 *
 * @property id an Id specifying a type and an id used of this model, see [DeezerPlayable]
 */
data class FlowConfigDeezerPlayable(
    override val id: String
) : DeezerPlayable
