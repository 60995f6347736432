/*
 * Stops a service's current player by announcing PlayerStopped, then releasing the player, its
 * forwarding player and the media session; a null player skips all of it.
 */
package de.cyletra.vp2gen.audio

import de.cyletra.vp2gen.PlayerStopped

internal suspend fun PlayerAudioService.releaseCurrentPlayer(currentPlayer: CBCAudioPlayer?) {
    if (currentPlayer != null) {
        // The event is joined so its handlers finish before the player is released.
        eventManager
            .fireEvent(PlayerStopped(currentPlayer.cbcForwardingPlayer.playerId)).join()
        currentPlayer.onRelease()
        playerController.release(currentPlayer.forwardingPlayer)
        mediaSession?.release()
    }
}
