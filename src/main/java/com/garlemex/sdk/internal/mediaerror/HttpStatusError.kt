/*
 * Wraps an HTTP status that has no dedicated handling in a playback error; status 404 yields error
 * code MS0404 with subCode 404.
 */
package com.garlemex.sdk.internal.mediaerror

import com.garlemex.sdk.internal.core.media.MediaErrorPayload

sealed class HttpStatusError(payload: MediaErrorPayload): PlaybackError(payload) {
    class UnhandledHttpStatusError(msg: String, status: Int) : HttpStatusError(
        MediaErrorPayload(
            message = "An HTTP status is not handled: message $msg",
            errorCode = "MS0$status",
            subCode = status
        )
    )
}
