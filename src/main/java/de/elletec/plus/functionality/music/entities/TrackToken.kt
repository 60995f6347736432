/*
 * A track token with its expiry; both fields have defaults, so TrackToken() works without
 * arguments.
 */
package de.elletec.plus.functionality.music.entities

data class TrackToken(
    val token: String = "",
    val expire: Date = Date(),
)
