/*
 * Suspending block that returns the forwarding player's current media item index when invoked.
 */
package de.cyletra.vp2gen.core.player

import kotlinx.coroutines.CoroutineScope

internal class CurrentMediaItemIndexBlock(private val player: CBCPlayer) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope) = player.cbcForwardingPlayer.currentMediaItemIndex
}
