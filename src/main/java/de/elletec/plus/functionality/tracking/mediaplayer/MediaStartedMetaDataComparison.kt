/*
 * Adapts the handler's compareMetaData into a two-argument function, passing the arguments in
 * swapped order.
 */
package de.elletec.plus.functionality.tracking.mediaplayer

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData

/**
 * Compares meta data for MEDIA_STARTED events.
 */
internal class MediaStartedMetaDataComparison(
    private val trackMediaPlayerHandler: TrackMediaPlayerHandler
) : (MediaPlayerMetaData, MediaPlayerMetaData) -> Boolean {
    /**
     * Returns compareMetaData(new, old), so the handler gets the newer metadata first.
     */
    override fun invoke(old: MediaPlayerMetaData, new: MediaPlayerMetaData): Boolean =
        trackMediaPlayerHandler.compareMetaData(new, old)
}
