/*
 * Replaces the player's playlist with the given items; it neither prepares the player nor starts
 * playback.
 */
package de.cyletra.vp2gen.core.player

import com.google.android.exoplayer2.MediaItem
import kotlinx.coroutines.CoroutineScope

internal class SetPlayList (
    private val player: CBCPlayer,
    private val mediaItems: List<MediaItem>
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        // The single-argument overload resets playback to the default position of the first item.
        player.cbcForwardingPlayer.setMediaItems(mediaItems)
    }
}
