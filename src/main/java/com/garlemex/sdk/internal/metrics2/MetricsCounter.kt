/*
 * Models "metrics.counter" events as Jackson-serializable envelopes in versions 1.0.0 and 1.0.1.
 * The two versions differ only in the platform sub-schema class they carry and their
 * defaultVersion. Each one writes a Remote100 block flat into its own JSON and lists that block as
 * its single child. It calls mergeFrom on that block with the enclosing counter while the counter
 * is being built.
 */
package com.garlemex.sdk.internal.metrics2

import androidx.annotation.IntRange
import com.garlemex.sdk.internal.event.Envelope
import com.garlemex.sdk.internal.subschema.MetricSubSchema
import com.garlemex.sdk.internal.subschema.Remote
import com.garlemex.sdk.internal.subschema.SubSchemaPlatform
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonUnwrapped

/**
 * Sealed, so code that matches on the counter versions can cover both cases exhaustively, and both
 * inherit the type tag below.
 */
sealed class MetricsCounter: Envelope {
    override val type: String = "metrics.counter"

    /**
     * JsonUnwrapped writes the Remote100 fields at this object's own level instead of under a
     * nested key, while metric and platform stay nested under their named keys.
     */
    data class Counter100(@get:JsonUnwrapped val allOfRemote: Remote.Remote100,
                          @get:JsonProperty(value = "metric") val metric: MetricSubSchema.SubSchemaMetric100,
                          @get:JsonProperty(value = "platform") val platform: SubSchemaPlatform.SubSchemaPlatform200,
                          @get:JsonProperty(value = "counter")
                          @IntRange val counter: Int) : MetricsCounter() {
        override val defaultVersion: String = "1.0.0"
        /**
         * The list is built in the initializer, so mergeFrom runs once per instance when the
         * counter is constructed, not later at serialization.
         */
        override val children: List<Envelope> = listOf(allOfRemote).onEach { it.mergeFrom(this) } // Those envelopes must be "merged"
    }

    data class Counter101(@get:JsonUnwrapped val allOfRemote: Remote.Remote100,
                          @get:JsonProperty(value = "metric") val metric: MetricSubSchema.SubSchemaMetric100,
                          @get:JsonProperty(value = "platform") val platform: SubSchemaPlatform.SubSchemaPlatform201,
                          @get:JsonProperty(value = "counter")
                          @IntRange val counter: Int) : MetricsCounter() {
        /**
         * The layout matches Counter100; only the platform class and this version string change.
         */
        override val defaultVersion: String = "1.0.1"
        override val children: List<Envelope> = listOf(allOfRemote).onEach { it.mergeFrom(this) } // Those envelopes must be "merged"
    }
}
