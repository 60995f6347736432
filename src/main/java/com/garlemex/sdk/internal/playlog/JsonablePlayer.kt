package com.garlemex.sdk.internal.playlog

import com.garlemex.sdk.internal.core.state.RepeatMode2
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A player that can be converted to JSON.
 */
data class JsonablePlayer @JsonCreator constructor(

    @JsonProperty("a")
    @get:JsonProperty("a")
    val isShuffle: Boolean,

    @JsonProperty("b")
    @get:JsonProperty("b")
    val next: Boolean,

    @JsonProperty("c")
    @get:JsonProperty("c")
    val previous: Boolean,

    @JsonProperty("d")
    @get:JsonProperty("d")
    val pauseCount: Int,

    @JsonProperty("e")
    @get:JsonProperty("e")
    val seekCount: Int,

    @JsonProperty("f")
    @get:JsonProperty("f")
    val playerVersion: String,

    @JsonProperty("g")
    @get:JsonProperty("g")
    val repeatType: RepeatMode2?
)
