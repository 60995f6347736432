/*
 * Enumerates three playable types and has no NONE value.
 */
package de.elletec.plus.functionality.player.mediaplayer.entities

enum class MediaPlayerPlayableType {
    DEEZER,
    CBCAUDIO,
    CBCVIDEO,
}
