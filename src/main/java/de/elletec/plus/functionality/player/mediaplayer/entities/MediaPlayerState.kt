/*
 * Enumerates eight player states, with UNKNOWN as the last constant.
 */
package de.elletec.plus.functionality.player.mediaplayer.entities

enum class MediaPlayerState {
    IDLE,
    BUFFERING,
    PLAYING,
    PLAYING_AD,
    PAUSED,
    ENDED,
    STOPPED,
    UNKNOWN
}
