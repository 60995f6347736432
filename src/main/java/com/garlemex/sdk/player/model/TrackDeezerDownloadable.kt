package com.garlemex.sdk.player.model

/**
 * Object for track playable downloadable.
 *
 * @property id an Id specifying a type and an id used of this model, it must be unique with the type as
 * string uuid. see [TrackDeezerPlayable]
 * @property mediaId the deezer media ID.
 */
data class TrackDeezerDownloadable(
    override val id: String,
    val mediaId: String
): DeezerDownloadable
