/*
 * Defines the version 1.0.0 media sub-schema envelope, which identifies an item by id, an optional
 * encoding and a fixed media kind, with no child envelopes.
 */
package com.garlemex.sdk.internal.subschemas

import com.garlemex.sdk.internal.event.Envelope
import com.fasterxml.jackson.annotation.JsonProperty

sealed class SubSchemaMedia: Envelope {
    override val type: String = "subschemas.media"

    data class SubSchemaMedia100(@get:JsonProperty(value = "media_id") val mediaId: String,
                                 @get:JsonProperty(value = "encoding") val encoding: String? = null,
                                 @get:JsonProperty(value = "media_type") val mediaType: MediaType): SubSchemaMedia() {
        override val defaultVersion: String = "1.0.0"
        override val children: List<Envelope> = listOf() // Those envelopes must be "merged"
    }

    /**
     * By default Jackson writes enum constants by name, so these lowercase names, such as
     * live_stream, are the exact JSON values.
     */
    enum class MediaType() {
        talk,
        song,
        external,
        live_stream,
    }
}
