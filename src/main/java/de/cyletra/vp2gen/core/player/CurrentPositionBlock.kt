/*
 * Suspending block that returns the forwarding player's current playback position when invoked.
 */
package de.cyletra.vp2gen.core.player

import kotlinx.coroutines.CoroutineScope

internal class CurrentPositionBlock(private val player: CBCPlayer) : suspend (CoroutineScope) -> Long {
    override suspend fun invoke(scope: CoroutineScope) = player.cbcForwardingPlayer.currentPosition
}
