/*
 * Five playback states, from idle through buffering and playing to paused or ended.
 */
package de.elletec.plus.functionality.player.deezer.entities

enum class DeezerPlayerState {
    IDLE,
    BUFFERING,
    PLAYING,
    PAUSED,
    ENDED
}
