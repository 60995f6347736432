/*
 * Pairs an optional raw token string with its claims; Jackson builds the Payload through the
 * annotated constructor from the exp, userId and unlogged keys.
 */
package com.garlemex.sdk.internal.auth

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

internal data class JwtToken(val rawToken: String?,
                             val payload: Payload) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Payload @JsonCreator constructor(@JsonProperty("exp") val expirationTimeSeconds: Long,
                                                @JsonProperty("userId") val userId: String?,
                                                @JsonProperty("unlogged") val unlogged: Boolean?)
}
