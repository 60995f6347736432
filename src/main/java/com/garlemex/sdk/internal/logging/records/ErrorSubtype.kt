package com.garlemex.sdk.internal.logging.records

/**
 * Subtype of an [ErrorRecord]; no finer subtype is told apart yet.
 */
enum class ErrorSubtype {
    OTHER,
}
