/*
 * Replaces the forwarding player's playlist, starting playback at the given item index and
 * position in milliseconds.
 */
package de.cyletra.vp2gen.core.player

import com.google.android.exoplayer2.MediaItem

internal suspend fun CBCPlayerBase.setPlayListMediaItems(
    mediaItems: List<MediaItem>,
    mediaItemIndex: Int,
    startPositionMs: Long,
) {
    cbcForwardingPlayer.setMediaItems(
        mediaItems,
        mediaItemIndex,
        startPositionMs,
    )
}
