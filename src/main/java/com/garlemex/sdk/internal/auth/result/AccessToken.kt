/*
 * Holds the jwt and refresh_token values that Jackson reads from JSON through the annotated
 * constructor, exposed only through getters.
 */
package com.garlemex.sdk.internal.auth.result

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

internal data class AccessToken @JsonCreator constructor(
    @JsonProperty("jwt") private val jwt: String,
    @JsonProperty("refresh_token") private val refreshToken: String
) {
    fun getJwtValue() = jwt

    fun getRefreshTokenValue() = refreshToken
}
