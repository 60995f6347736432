/*
 * Suspending block that attaches the forwarding player to the player view, doing nothing when the
 * view is null.
 */
package de.cyletra.vp2gen.core.player

import kotlinx.coroutines.CoroutineScope

internal class ForwardingPlayerAttachBlock(private val player: CBCPlayer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        player.exoPlayerView?.player = player.forwardingPlayer
    }
}
