package com.garlemex.sdk.internal.mediaerror

import com.garlemex.sdk.internal.core.media.MediaErrorPayload

/**
 * Base type for all information related to a player error.
 */
sealed class PlaybackError(
    private val payload: MediaErrorPayload

) : RuntimeException(payload.message, payload.cause) {
    /**
     * On object subclasses this payload is shared, so these values remain for every later throw.
     */
    fun setDetails(licenceToken:String, trackToken:String) {
        payload.licenceToken= licenceToken
        payload.trackToken= trackToken
    }
    fun setOrigin(origin: String) {
        payload.request= origin
    }
}
