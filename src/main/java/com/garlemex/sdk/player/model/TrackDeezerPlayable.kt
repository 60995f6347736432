package com.garlemex.sdk.player.model

import com.garlemex.sdk.player.model.context.DeezerPlayingContext

/**
 * Object for a single track playable.
 *
 * @property id an Id specifying a type and an id used of this model, it must be unique with the type as
 * string uuid. see [DeezerPlayable]
 * @property mediaId the deezer media ID, may be null.
 * @property playingContext the context in which the track is played.
 */
data class TrackDeezerPlayable(
    override val id: String,
    var mediaId: String? = null,
    val playingContext: DeezerPlayingContext
) : SingleDeezerPlayable(id, mediaId)
