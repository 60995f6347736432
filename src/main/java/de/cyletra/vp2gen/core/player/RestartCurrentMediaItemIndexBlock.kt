/*
 * Suspending block that returns the player's current media item index, which may be null.
 */
package de.cyletra.vp2gen.core.player

import kotlinx.coroutines.CoroutineScope

internal class RestartCurrentMediaItemIndexBlock(private val player: CBCPlayer) : suspend (CoroutineScope) -> Int? {
    override suspend fun invoke(scope: CoroutineScope): Int? {
        return player.getCurrentMediaItemIndex()
    }
}
