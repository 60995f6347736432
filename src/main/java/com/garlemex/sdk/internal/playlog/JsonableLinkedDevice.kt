/*
 * Holds a linked device's type, name and Direction for Jackson, read and written under the short
 * JSON keys "a", "b" and "c". The constructor is the @JsonCreator, so Jackson builds the object
 * through it.
 */
package com.garlemex.sdk.internal.playlog

import com.garlemex.sdk.internal.playback.channel.Direction
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

internal data class JsonableLinkedDevice @JsonCreator constructor(

    @param:JsonProperty("a")
    @get:JsonProperty("a")
    val deviceType: String,

    @param:JsonProperty("b")
    @get:JsonProperty("b")
    val name: String,

    @param:JsonProperty("c")
    @get:JsonProperty("c")
    val type: Direction
)
