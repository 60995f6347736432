/*
 * Groups media-format failures as singleton playback errors with fixed messages and codes; being
 * objects, their payloads are shared across throws.
 */
package com.garlemex.sdk.internal.mediaerror

import com.garlemex.sdk.internal.core.media.MediaErrorPayload

sealed class MediaFormatError (payload: MediaErrorPayload) : PlaybackError(payload) {
    object MissingMediaFormatError : MediaFormatError(
        MediaErrorPayload(
            message = "The format for the media is missing",
            errorCode = "MS3000"
        )
    )
    object EmptySourceError : MediaFormatError(
        MediaErrorPayload(
            message = "The source is empty",
            errorCode = "MS3002"
        )
    )
    /**
     * Codes do not follow declaration order: this expired-media case is MS3001, while the empty
     * source above is MS3002.
     */
    object ExpiredMediaError : MediaFormatError(
        MediaErrorPayload(
            message = "The media is already expired",
            errorCode = "MS3001"
        )
    )
}
