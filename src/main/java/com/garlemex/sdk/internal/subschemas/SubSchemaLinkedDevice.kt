/*
 * Defines the version 1.0.0 linked-device sub-schema envelope, which records a device's type, its
 * name and whether it is an input or an output, with no child envelopes.
 */
package com.garlemex.sdk.internal.subschemas

import com.garlemex.sdk.internal.event.Envelope
import com.fasterxml.jackson.annotation.JsonProperty

sealed class SubSchemaLinkedDevice: Envelope {
    override val type: String = "subschemas.linked_device"

    /**
     * The direction property is serialized under the JSON key "type", not "direction".
     */
    data class SubSchemaLinkedDevice100(@get:JsonProperty(value = "device_type") val deviceType: String,
                                        @get:JsonProperty(value = "type") val direction: Direction,
                                        @get:JsonProperty(value = "name") val name: String): SubSchemaLinkedDevice() {
        override val defaultVersion: String = "1.0.0"
        override val children: List<Envelope> = listOf() // Those envelopes must be "merged"
    }

    enum class Direction() {
        input,
        output,
    }
}
