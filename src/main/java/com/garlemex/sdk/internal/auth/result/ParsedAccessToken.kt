/*
 * Pairs a possibly absent parsed JWT with its refresh token; empty() has neither.
 */
package com.garlemex.sdk.internal.auth.result

import com.garlemex.sdk.internal.auth.JwtToken

internal data class ParsedAccessToken(
    val jwt: JwtToken?,
    val refreshToken: String
) {

    fun hasRefreshToken() = refreshToken.isNotBlank()

    companion object {

        fun empty() = ParsedAccessToken(null, "")
    }
}
