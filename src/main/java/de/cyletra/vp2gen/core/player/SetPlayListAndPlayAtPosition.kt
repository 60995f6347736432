/*
 * Loads the playlist at a chosen item and start position; if ExoPlayer rejects that seek, it
 * reports the error along with the requested and timeline values and then loads the list from its
 * default start.
 */
package de.cyletra.vp2gen.core.player

import com.google.android.exoplayer2.IllegalSeekPositionException
import com.google.android.exoplayer2.MediaItem
import kotlinx.coroutines.CoroutineScope

internal class SetPlayListAndPlayAtPosition(
    private val player: CBCPlayer,
    private val mediaItems: List<MediaItem>,
    private val mediaItemIndex: Int,
    private val startPositionMs: Long,
    private val lastMediaItemIndex: Int?
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // ExoPlayer throws IllegalSeekPositionException when mediaItemIndex lies outside the
            // new timeline; for example, 3 items with index 5 gives windowCount 3.
            player.cbcForwardingPlayer.setMediaItems(mediaItems, mediaItemIndex, startPositionMs)
        } catch (e: IllegalSeekPositionException) {
            // Report the invalid seek and fall back to the playlist without a start position
            player.errorReportingProvider.report(
                e,
                "With: \n" +
                        " startPositionMs: $startPositionMs, windowIndex: ${e.windowIndex}, lastMediaItemIndex: $lastMediaItemIndex" +
                        " positionMs: ${e.positionMs}, timeline windowCount: ${e.timeline.windowCount}"
            )
            // This retry is not guarded, so any exception it raises propagates to the caller.
            player.cbcForwardingPlayer.setMediaItems(mediaItems)
        }
    }
}
