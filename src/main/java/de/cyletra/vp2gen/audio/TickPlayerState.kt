/*
 * Passes each player state to the held audio player's onTick, as a suspend function value.
 */
package de.cyletra.vp2gen.audio

import de.cyletra.vp2gen.model.meta.PlayerState

internal class TickPlayerState(private val currentPlayer: CBCAudioPlayer) :
    suspend (PlayerState) -> Unit {
    override suspend fun invoke(p1: PlayerState) {
        currentPlayer.onTick(p1)
    }
}
