/*
 * Pairs a nullable message and throwable, with the engine defaulting to PlayerEngine.NONE and the
 * payload to null.
 */
package de.elletec.plus.functionality.player.mediaplayer.entities

data class MediaPlayerError(
    val message: String?,
    val throwable: Throwable?,
    val playerEngine: PlayerEngine? = PlayerEngine.NONE,
    val payload: MediaPlayerErrorPlayload? = null
)
