package de.cyletra.vp2gen.core.player

import kotlinx.coroutines.CoroutineScope

/**
 * Reads the track selector from the forwarding player during initialization
 */
internal class InitializeTrackSelectorBlock(private val player: CBCPlayer) : suspend (CoroutineScope) -> PlayerTrackSelector {
    /**
     * The selector is read when the block runs, not when it is constructed.
     */
    override suspend fun invoke(scope: CoroutineScope) = player.cbcForwardingPlayer.getTrackSelector()
}
