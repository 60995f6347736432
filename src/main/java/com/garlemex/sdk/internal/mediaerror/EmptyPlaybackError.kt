package com.garlemex.sdk.internal.mediaerror

import com.garlemex.sdk.internal.core.media.MediaErrorPayload

/**
 * Error with an empty message and an empty code.
 */
object EmptyPlaybackError : PlaybackError(
    MediaErrorPayload(
        message = "",
        errorCode = ""
    )
)
