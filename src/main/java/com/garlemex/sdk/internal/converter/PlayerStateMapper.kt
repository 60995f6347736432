/*
 * Maps internal player states onto the public set of states, which has no separate preparing
 * state.
 */
package com.garlemex.sdk.internal.converter

import com.garlemex.sdk.internal.ca.model.PlayerState2
import com.garlemex.sdk.player.model.DeezerPlayerState

/**
 * Converts from [PlayerState2] object to [DeezerPlayerState] object.
 */
internal class PlayerStateMapper : Function1<PlayerState2, DeezerPlayerState> {

    override fun invoke(p1: PlayerState2) = map(p1)

    fun map(playerState: PlayerState2) = when (playerState) {
        PlayerState2.IDLE -> DeezerPlayerState.IDLE
        // PREPARING is folded into BUFFERING, so callers see the same public state while media is
        // prepared and while it buffers.
        PlayerState2.BUFFERING, PlayerState2.PREPARING -> DeezerPlayerState.BUFFERING
        PlayerState2.READY -> DeezerPlayerState.READY
        PlayerState2.ENDED -> DeezerPlayerState.ENDED
    }
}
