/*
 * Defines track-token failures as playback errors: fixed singletons for invalid, expired and
 * country-mismatch tokens, and per-call classes for unauthorized tokens and unrecognised codes.
 */
package com.garlemex.sdk.internal.mediaerror

import com.garlemex.sdk.internal.core.media.MediaErrorPayload

sealed class TrackTokenError(payload: MediaErrorPayload) : PlaybackError(payload) {
    object InvalidTrackTokenError : TrackTokenError(
        MediaErrorPayload(
            message = "The track token is invalid",
            errorCode = "MS2000"
        )
    )

    object ExpiredTrackTokenError : TrackTokenError(
        MediaErrorPayload(
            message = "The track token is expired",
            errorCode = "MS2001"
        )
    )
    /**
     * As a data class it compares equal to another instance with the same msg, unlike its sibling
     * classes.
     */
    data class UnauthorizedTrackToken(val msg: String) : TrackTokenError(
        MediaErrorPayload(
            message = msg,
            errorCode = "MS2002"
        )
    )
    object CountryMismatchError : TrackTokenError(
        MediaErrorPayload(
            message = "Country mismatch",
            errorCode = "MS2004"
        )
    )
    /**
     * subCode 2100 yields code MS2100 and is also kept as the payload subCode.
     */
    class UnknownTrackCodeError(msg: String, subCode: Int) : TrackTokenError(
        MediaErrorPayload(
            message = "Code unknown $msg",
            errorCode = "MS$subCode",
            subCode = subCode
        )
    )
}
