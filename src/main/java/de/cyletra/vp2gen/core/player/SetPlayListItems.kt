/*
 * Hands the given media items to the forwarding player as its new playlist.
 */
package de.cyletra.vp2gen.core.player

import com.google.android.exoplayer2.MediaItem

internal suspend fun CBCPlayerBase.setPlayListItems(
    mediaItems: List<MediaItem>,
) {
    cbcForwardingPlayer.setMediaItems(
        mediaItems,
    )
}
