package com.garlemex.sdk.internal.player.state

import com.garlemex.sdk.internal.ca.model.PlayerState2

/**
 * Player state composed of [track] state, [buffering], player [phase], [prepared] and final [playbackState]
 *
 * @property track Current active track state
 * @property buffering Indicates if the current track is currently being buffered (downloaded)
 * @property phase Phase in which player is [IDLE], [PREPARING], [DOWNLOADING] or in [ERROR]
 * @property prepared Indicates if the player is prepared
 * @property playbackState Calculated playback state
 */
internal data class PlayerState(
    val track: PlayerState2,
    val buffering: Boolean,
    val phase: PlayerPhase,
    val prepared: Boolean,
    val playbackState: PlayerState2,
)
