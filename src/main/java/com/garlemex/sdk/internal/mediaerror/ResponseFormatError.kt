/*
 * Groups errors about request parameters and returned formats, each built per call so that the
 * message can carry the offending format or detail text.
 */
package com.garlemex.sdk.internal.mediaerror

import com.garlemex.sdk.internal.core.media.MediaErrorPayload

sealed class ResponseFormatError(payload: MediaErrorPayload): PlaybackError(payload) {
    class UnrecognizedFormatError(format: String) : ResponseFormatError(
        MediaErrorPayload(
            message = "The returned format is not recognized $format",
            errorCode = ""
        )
    )
    /**
     * Its errorCode is the literal text Not fatal, and the cause must be passed explicitly, even
     * when it is null.
     */
    class NonFatalError(msg:String, excep: Throwable?) : ResponseFormatError(
        MediaErrorPayload(
            message = msg,
            cause = excep,
            errorCode = "Not fatal"
        )
    )
    class InvalidRequestParametersError(msg: String) : ResponseFormatError(
        MediaErrorPayload(
            message = "Parameters for requests are invalid: $msg",
            errorCode = ""
        )
    )
}
