package com.garlemex.sdk.internal.playlog

import com.garlemex.sdk.internal.ca.model.PlaybackSource
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A play log that can be converted to JSON.
 */
internal data class JsonablePlayLog @JsonCreator constructor(

    @JsonProperty("a")
    @get:JsonProperty("a")
    val userId: String,

    @JsonProperty("b")
    @get:JsonProperty("b")
    val createdAt: Long,

    @JsonProperty("c")
    @get:JsonProperty("c")
    val isRestricted: Boolean,

    @JsonProperty("d")
    @get:JsonProperty("d")
    val isSynchronized: Boolean,

    @JsonProperty("e")
    @get:JsonProperty("e")
    val listeningDuration: Int,

    @JsonProperty("f")
    @get:JsonProperty("f")
    val linkedIncident: String,

    @JsonProperty("g")
    @get:JsonProperty("g")
    val streamId: String,

    @JsonProperty("h")
    @get:JsonProperty("h")
    val streamSessionId: String,

    @JsonProperty("i")
    @get:JsonProperty("i")
    val listenType: PlaybackSource,

    @JsonProperty("j")
    @get:JsonProperty("j")
    val streamContext: JsonableStreamContext,

    @JsonProperty("k")
    @get:JsonProperty("k")
    val linkedDevices: List<JsonableLinkedDevice>,

    @JsonProperty("l")
    @get:JsonProperty("l")
    val media: JsonableMedia,

    @JsonProperty("m")
    @get:JsonProperty("m")
    val player: JsonablePlayer
)
