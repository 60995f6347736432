/*
 * Represents network failures: a shared singleton when there is no network, and a per-call timeout
 * error that keeps the exception that triggered it.
 */
package com.garlemex.sdk.internal.mediaerror

import com.garlemex.sdk.internal.core.media.MediaErrorPayload

/**
 * Error related to the network
 */
sealed class NetworkError(payload: MediaErrorPayload): PlaybackError(payload) {
    object NoNetworkError: NetworkError(
        MediaErrorPayload(
            message = "There is no network",
            errorCode = ""
        )
    )
    /**
     * The non-null cause is passed on as the RuntimeException cause.
     */
    class ConnectionTimeoutError(cause: Throwable) : NetworkError(
        MediaErrorPayload(
            message = "Connection timeout",
            cause = cause,
            errorCode = "NE0610"
        )
    )
}
