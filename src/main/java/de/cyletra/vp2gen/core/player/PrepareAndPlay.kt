/*
 * Prepares the forwarding player and sets playWhenReady, so playback begins once it is ready.
 */
package de.cyletra.vp2gen.core.player

import kotlinx.coroutines.CoroutineScope

internal class PrepareAndPlay (
    private val player: CBCPlayer
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        player.cbcForwardingPlayer.prepare()
        player.cbcForwardingPlayer.playWhenReady = true
    }
}
