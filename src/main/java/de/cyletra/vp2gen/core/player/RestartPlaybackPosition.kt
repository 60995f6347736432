package de.cyletra.vp2gen.core.player

import kotlinx.coroutines.CoroutineScope

internal class RestartPlaybackPosition(
    private val player: CBCPlayer
) {

    /**
     * Returns whatever position CBCPlayer.getCurrentPosition reports at the moment of the call.
     */
    suspend operator fun invoke(scope: CoroutineScope): Long {
        return player.getCurrentPosition()
    }
}
