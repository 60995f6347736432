/*
 * Defines the version 1.0.0 player sub-schema envelope, which carries seek and pause counts,
 * previous and next flags, and optional repeat and shuffle settings, with no child envelopes.
 */
package com.garlemex.sdk.internal.subschemas

import androidx.annotation.IntRange
import com.garlemex.sdk.internal.event.Envelope
import com.fasterxml.jackson.annotation.JsonProperty

sealed class SubSchemaPlayer: Envelope {
    override val type: String = "subschemas.player"

    /**
     * Seek and pause counts are required Long values, and previous and next are required Booleans.
     * The player version, repeat type and shuffle state default to null when the caller omits
     * them.
     */
    data class SubSchemaPlayer100(@get:JsonProperty(value = "player_version") val playerVersion: String? = null,
                                  @get:JsonProperty(value = "seek_count")
                                  @IntRange val seekCount: Long,
                                  @get:JsonProperty(value = "pause_count")
                                  @IntRange val pauseCount: Long,
                                  @get:JsonProperty(value = "previous") val previous: Boolean,
                                  @get:JsonProperty(value = "next") val next: Boolean,
                                  @get:JsonProperty(value = "repeat_type") val repeatType: RepeatType? = null,
                                  @get:JsonProperty(value = "is_shuffle") val isShuffle: Boolean? = null): SubSchemaPlayer() {
        override val defaultVersion: String = "1.0.0"
        override val children: List<Envelope> = listOf() // Those envelopes must be "merged"
    }

    /**
     * These constants serialize by name, giving the JSON strings repeat_all and repeat_one. A null
     * repeatType on the player means no mode was given.
     */
    enum class RepeatType() {
        repeat_all,
        repeat_one,
    }
}
