package de.elletec.plus.functionality.core.auth.entities

/**
 * Tokens issued at sign-in (e.g. the partner token exchange).
 */
data class AuthTokenResponse(
    val idToken: String,
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String,
    val notBeforePolicy: Long,
    val sessionState: String,
    val scope: String,
)
