/*
 * Lists the playback states, with a separate state for ad playback.
 */
package de.elletec.plus.functionality.player.cbccommon.entities

enum class CbcPlayerState {
    IDLE,
    BUFFERING,
    PLAYING,
    PLAYING_AD,
    PAUSED,
    ENDED,
    STOPPED,
    UNKNOWN,
}
