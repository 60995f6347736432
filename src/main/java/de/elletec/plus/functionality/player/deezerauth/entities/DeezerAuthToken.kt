/*
 * Holds a token string plus its guest flag, expiresIn value and geo-blocking-message flag.
 */
package de.elletec.plus.functionality.player.deezerauth.entities

data class DeezerAuthToken(
    val token: String,
    val isGuest: Boolean,
    val expiresIn: Int,
    val showGeoBlockingMessage: Boolean,
)
