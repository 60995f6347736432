package com.garlemex.sdk.internal.playlog

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A stream context that can be converted to JSON.
 */
data class JsonableStreamContext @JsonCreator constructor(

    @JsonProperty("a")
    @get:JsonProperty("a")
    val id: String,

    @JsonProperty("b")
    @get:JsonProperty("b")
    val type: String
)
