/*
 * Holds a media item's id, ContentType2 and encoding for Jackson under the keys "a", "b" and "c".
 * The same key sits on each parameter and getter, so written JSON reads back unchanged.
 */
package com.garlemex.sdk.internal.playlog

import com.garlemex.sdk.internal.core.content.ContentType2
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class JsonableMedia @JsonCreator constructor(

    @param:JsonProperty("a")
    @get:JsonProperty("a")
    val id: String,

    @param:JsonProperty("b")
    @get:JsonProperty("b")
    val type: ContentType2,

    @param:JsonProperty("c")
    @get:JsonProperty("c")
    val encoding: String
)
