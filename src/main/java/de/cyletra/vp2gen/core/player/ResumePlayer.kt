package de.cyletra.vp2gen.core.player

import kotlinx.coroutines.CoroutineScope

internal class ResumePlayer(
    private val player: CBCPlayer
) {

    /**
     * Resumes by setting playWhenReady only; unlike PrepareAndPlay it does not call prepare.
     */
    suspend operator fun invoke(scope: CoroutineScope) {

        player.cbcForwardingPlayer.playWhenReady = true
    }
}
