package com.garlemex.sdk.internal.core.metrics

/**
 * Metrics of the offline synchronization. The factory only constructs it; no metric is read yet.
 */
internal class SyncMetrics
