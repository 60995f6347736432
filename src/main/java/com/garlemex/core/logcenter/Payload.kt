/*
 * Carries the payload of a REC response, mapped by Jackson from its snake_case keys.
 */
package com.garlemex.core.logcenter

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable and defaults to null, so a key missing from the response stays null.
 */
@Suppress("LongParameterList")
internal data class Payload @JsonCreator constructor(
    @param:JsonProperty("nb_processed") val nbProcessed: Int? = null,
    @param:JsonProperty("nb_errors") val nbErrors: Int? = null,
    @param:JsonProperty("error_from") val errorFrom: String? = null,
    @param:JsonProperty("error_type") val errorType: String? = null,
    @param:JsonProperty("error_desc") val errorDesc: String? = null
)
