package com.garlemex.sdk.internal.logging.records

/**
 * Kind of a playback error that is not a media request error.
 */
enum class ErrorKind {
    DECRYPTION,
    STREAM_BLANK,
    OTHER,
}
