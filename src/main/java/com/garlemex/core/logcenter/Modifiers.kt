/*
 * Tuning values read by Jackson, each property marked required; ThresholdLogStrategy copies them
 * into its send config as backoff bounds, batch wait interval and maximum batch size.
 */
package com.garlemex.core.logcenter

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

internal data class Modifiers @JsonCreator constructor(
        @JsonProperty("backoff_min_ms", required = true) val backoffMinMs: Long,
        @JsonProperty("backoff_max_ms", required = true) val backoffMaxMs: Long,
        @JsonProperty("batch_threshold_wait_ms", required = true) val batchThresholdWaitMs: Long,
        @JsonProperty("batch_max_events", required = true) val maxBatchEvents: Int)
