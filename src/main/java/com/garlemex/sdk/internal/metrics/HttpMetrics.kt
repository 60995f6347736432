/*
 * Immutable value holding a URL, its HTTP status code, and an optional duration, byte count and
 * local IP.
 */
package com.garlemex.sdk.internal.metrics

import java.net.URL

internal data class HttpMetrics(
    val url: URL,
    val statusCode : Int,

    /** Duration in milliseconds. */
    val downloadDurationMs : Long?,
    val downloadedBytes : Long?,
    val localIp : String?,
)
