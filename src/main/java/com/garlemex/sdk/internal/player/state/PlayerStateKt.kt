package com.garlemex.sdk.internal.player.state

import com.garlemex.sdk.internal.ca.model.PlayerState2

/**
 * Recalculates a [PlayerState] from the given values, keeping the current ones by default.
 */
internal fun PlayerState.update(
    phase: PlayerPhase = this.phase,
    track: PlayerState2 = this.track,
    buffering: Boolean = this.buffering,
    prepared: Boolean = this.prepared,
): PlayerState = create(phase, track, buffering, prepared)

/**
 * Constructor for [PlayerState]
 * - Calculates [PlayerState.playbackState] given input data
 * - A [BUFFERING], [READY] or [PREPARING] track is returned as is.
 * - Otherwise, if the phase is [PREPARING], or the player is buffering or prepared,
 *   the calculated state is [PREPARING].
 * - Otherwise, an [ERROR] phase gives [IDLE] and any other phase gives [track].
 */
internal fun create(
    phase: PlayerPhase,
    track: PlayerState2,
    buffering: Boolean,
    prepared: Boolean,
): PlayerState {
    // Track checks come first, so a BUFFERING, READY or PREPARING track wins over any phase, even
    // ERROR.
    val calculated: PlayerState2 = when {
        track == PlayerState2.BUFFERING -> PlayerState2.BUFFERING
        track == PlayerState2.READY -> PlayerState2.READY
        track == PlayerState2.PREPARING -> PlayerState2.PREPARING
        else -> when (phase) {
            PlayerPhase.PREPARING -> PlayerState2.PREPARING
            else -> when {
                // For example, phase DOWNLOADING, track IDLE and buffering true give PREPARING.
                buffering || prepared -> PlayerState2.PREPARING
                else -> when (phase) {
                    // Any other track value is replaced by IDLE while in ERROR.
                    PlayerPhase.ERROR -> PlayerState2.IDLE
                    else -> track
                }
            }
        }
    }

    // track keeps the raw input, not the calculated value, so later updates start from it.
    return PlayerState(
        track = track,
        buffering = buffering,
        phase = phase,
        prepared = prepared,
        playbackState = calculated
    )
}
