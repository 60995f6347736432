/*
 * Turns the player library's content snapshot or state value into the app's player state.
 */
package de.elletec.plus.functionality.player.cbccommon.mapper

import de.cyletra.vp2gen.model.meta.PlayerContentState
import de.cyletra.vp2gen.model.meta.PlayerState
import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlayerState

/**
 * Checks run in order: an ad or buffering outranks everything else, and the end check comes before
 * PAUSED.
 */
fun PlayerContentState.contentToPlayerState(): CbcPlayerState {
    return when {
        isAdPlaying -> CbcPlayerState.PLAYING_AD
        isBuffering -> CbcPlayerState.BUFFERING
        isPlaying && durationMs != null -> CbcPlayerState.PLAYING
        (currentPositionMs ?: 0L) >= (durationMs ?: 1L) -> CbcPlayerState.ENDED
        // When not playing with duration 60000, position 60000 has already given ENDED and
        // position 30000 falls through to PAUSED. With no duration and no position, 0 is below the
        // default of 1, which gives IDLE.
        isPlaying.not() && durationMs == null -> CbcPlayerState.IDLE
        isPlaying.not() -> CbcPlayerState.PAUSED
        else -> CbcPlayerState.IDLE
    }
}
/**
 * maps the cbc player state into our player state
 */
fun PlayerState.State?.stateToPlayerState(): CbcPlayerState {
    // A null receiver, or any state not listed, maps to IDLE.
    return when (this) {
        PlayerState.State.PAUSED -> CbcPlayerState.PAUSED
        PlayerState.State.PLAYING -> CbcPlayerState.PLAYING
        PlayerState.State.BUFFERING -> CbcPlayerState.BUFFERING
        PlayerState.State.ENDED -> CbcPlayerState.ENDED
        PlayerState.State.STOPPED -> CbcPlayerState.STOPPED
        PlayerState.State.UNKNOWN -> CbcPlayerState.UNKNOWN
        else -> CbcPlayerState.IDLE
    }
}
