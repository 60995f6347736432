/*
 * Data class wrapping one HttpMetrics value, with equality based on it.
 */
package com.garlemex.sdk.internal.metrics

internal data class HttpMetricsEvent(
    val httpMetrics: HttpMetrics
)
