package com.garlemex.sdk.internal.logging.details


/**
 * Error part of a media playback error log: category, code and the formatted cause.
 */
data class ErrorDetail(
    val category: ErrorCategory,
    val code: ErrorCode,
    val description: String
)
