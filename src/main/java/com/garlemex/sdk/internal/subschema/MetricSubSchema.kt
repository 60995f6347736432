package com.garlemex.sdk.internal.subschema

import com.garlemex.sdk.internal.event.Envelope
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Base class for MetricSubschemas.
 */
sealed class MetricSubSchema : Envelope {
    /**
     * All metric versions share this type string.
     */
    override val type = "remote.subschema_metric"

    /**
     * The SubSchemaMetric100 is a simple Envelope object used to track simple metrics.
     */
    data class SubSchemaMetric100(
        @get:JsonProperty("id")
        val id: String,
        @get:JsonProperty("tags")
        val tags: Map<String, String>? = null,
    ) : MetricSubSchema() {
        override val defaultVersion: String = "1.0.0"
        override val children: List<Envelope> = listOf()
    }
}
