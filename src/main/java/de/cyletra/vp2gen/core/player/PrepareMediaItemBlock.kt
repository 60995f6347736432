/*
 * Replaces the playlist with one media item, prepares it and starts playback as soon as the player
 * is ready.
 */
package de.cyletra.vp2gen.core.player

import com.google.android.exoplayer2.MediaItem

import kotlinx.coroutines.CoroutineScope

internal class PrepareMediaItemBlock(private val player: CBCPlayer, private val mediaItem: MediaItem) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Passing true resets the position to the item's default start.
        player.cbcForwardingPlayer.setMediaItem(mediaItem, true)
        player.cbcForwardingPlayer.prepare()
        player.cbcForwardingPlayer.playWhenReady = true
    }
}
