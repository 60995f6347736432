package com.garlemex.sdk.player.model

/**
 * [SingleDeezerPlayable] Object for single type of [DeezerPlayable]
 * @property id an Id specifying a type and an id used of this model, it must be unique with the type as
 * string uuid. see [DeezerPlayable]
 */
open class SingleDeezerPlayable(
    override open val id: String,
    private val mediaId: String?
) : DeezerPlayable
