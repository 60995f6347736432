package com.garlemex.sdk.internal.logging.records

/**
 * Error part of a detailed playback error log: its kind, subtype and the formatted cause.
 */
data class ErrorRecord(
    val kind: ErrorKind,
    val subtype: ErrorSubtype,
    val description: String
)
