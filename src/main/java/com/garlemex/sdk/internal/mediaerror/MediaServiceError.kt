/*
 * Covers failures in talking to the media service: fixed singletons for a missing URL or format,
 * and per-call classes that embed the request, a message or an underlying exception.
 */
package com.garlemex.sdk.internal.mediaerror

import com.garlemex.sdk.internal.core.media.MediaErrorPayload

/**
 * Errors on media service.
 */
sealed class MediaServiceError(payload: MediaErrorPayload) : PlaybackError(payload) {
    /**
     * Uses code 0 rather than the MS-prefixed scheme of its siblings.
     */
    object MissingUrlError : MediaServiceError(
        MediaErrorPayload(
                message = "There is no media service URL for attempt a request",
                errorCode = "0"
            ))


    class MissingLicenseTokenError(request: String) : MediaServiceError(
        MediaErrorPayload(
            message = "License token is missing on request $request",
            errorCode = "MS0001"
        )
    )

    /**
     * The optional exception becomes the RuntimeException cause through the payload; leaving it
     * out makes the cause null.
     */
    class MediaServiceFailure(msg:String, excep: Throwable? = null) : MediaServiceError(
        MediaErrorPayload(
            message = msg,
            cause = excep,
            errorCode = "MS0002"
        )
    )

    object MissingFormatError : MediaServiceError(
        MediaErrorPayload(
            message = "The format is missing on request",
            errorCode = "MS0003"
        )
    )

    class MediaServiceUnknownError(msg: String) : MediaServiceError(
        MediaErrorPayload(
            message = msg,
            errorCode = "MS0004"
        )
    )
}
