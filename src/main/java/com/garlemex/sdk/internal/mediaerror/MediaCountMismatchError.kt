/*
 * Signals that a media response returned a different entry count than was requested; its single
 * instance shares one payload across every throw.
 */
package com.garlemex.sdk.internal.mediaerror

import com.garlemex.sdk.internal.core.media.MediaErrorPayload

sealed class MediaCountMismatchError(payload: MediaErrorPayload): PlaybackError(payload) {
    object MediaCountMismatchDetail: MediaCountMismatchError(
        MediaErrorPayload(
            message = "The number of media returned does not correspond to request number",
            errorCode = ""
        )
    )
}
