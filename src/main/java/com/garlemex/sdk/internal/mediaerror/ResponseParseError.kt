/*
 * Reports failures to parse a media response; both cases keep the raw response text in the payload
 * and share code MS0674.
 */
package com.garlemex.sdk.internal.mediaerror

import com.garlemex.sdk.internal.core.media.MediaErrorPayload

sealed class ResponseParseError(payload: MediaErrorPayload) : PlaybackError(payload) {
    class ResponseParseFailure(msg: String, response: String) : ResponseParseError(
        MediaErrorPayload(
            message = "An error occurred while the response is parsed $msg",
            errorCode = "MS0674",
            response = response
        )
    )
    /**
     * Because cause comes first and has a default, callers that leave it out must pass response by
     * name.
     */
    class SchemaMismatchError(cause: Throwable? = null, response: String) :
        ResponseParseError(
            MediaErrorPayload(
                message = "Does not conform to schema",
                cause = cause,
                errorCode = "MS0674",
                response = response
            )
        )
}
