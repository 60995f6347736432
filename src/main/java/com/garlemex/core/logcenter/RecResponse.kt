/*
 * Maps a REC reply's status, payload and optional modifiers through Jackson, and RecHttpClient
 * reads it to choose its SendResult.
 */
package com.garlemex.core.logcenter

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

internal data class RecResponse @JsonCreator constructor(
    @param:JsonProperty("status") val status: Status,
    @param:JsonProperty("payload") val payload: Payload,
    @param:JsonProperty("modifiers") val modifiers: Modifiers?
)
