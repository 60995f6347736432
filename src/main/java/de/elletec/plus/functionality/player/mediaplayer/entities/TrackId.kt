package de.elletec.plus.functionality.player.mediaplayer.entities

/**
 * The id of the track the media player is on, by the engine that plays it.
 */
sealed interface TrackId {
    val value: String

    data class Cbc(override val value: String) : TrackId

    data class Deezer(override val value: String) : TrackId
}
