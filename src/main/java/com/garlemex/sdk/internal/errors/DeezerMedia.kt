package com.garlemex.sdk.internal.errors

/**
 * Internal representation of a resolved media.
 * @param token access token of this media, may be null.
 * @param hasRights tells if user has rights to play this.
 */
internal data class DeezerMedia(
    val id: String,
    val type: ContentSource2,
    val trackId : String,
    val md5Origin : String?,
    val token: AccessToken?,
    val hasRights : Boolean,
)
