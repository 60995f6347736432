/*
 * Holds the fields of a token refresh response; only idToken is nullable.
 */
package de.elletec.plus.functionality.core.auth.entities

data class AuthRefreshTokenResponse(
    val idToken: String?,
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String,
    val notBeforePolicy: Long,
    val sessionState: String,
    val scope: String
)
