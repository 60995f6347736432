package de.elletec.plus.functionality.core.auth.entities

/**
 * What the player needs to authenticate: the user (a profile's user id, or the guest name), the
 * selected profile and a verified access token.
 */
data class AuthenticationData(
    val username: String?,
    val profileId: String?,
    val token: String,
)
