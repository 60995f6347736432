/*
 * For a given player engine, maps the stored metadata to trackable media, subscribes to its
 * downloaded-state flow and forwards the resulting player data to the collector.
 */
package de.elletec.plus.functionality.tracking.mediaplayer

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.tracking.mediaplayer.TrackMediaPlayerHandler.TrackableMediaPlayerData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

internal class MediaStartedEngineTransform(
    private val metaData: MediaPlayerMetaData?,
    private val handler: TrackMediaPlayerHandler,
) {

    suspend operator fun invoke(
        collector: FlowCollector<TrackableMediaPlayerData?>,
        playerEngine: PlayerEngine?,
    ) {
        // Null metadata, or a null mapping result, leaves nothing to track.
        val trackableMedia = metaData?.let { handler.mapToTrackable(it) }

        // If any step yields null, this falls back to an empty flow, so the collector receives no
        // items and the call returns at once.
        val downloadedFlow: Flow<TrackableMediaPlayerData?> = trackableMedia
            ?.let { handler.getDownloadedFlow(it) }
            ?.let { MediaStartedDataFlow(it, trackableMedia, handler, playerEngine) }
            ?: emptyFlow()

        collector.emitAll(downloadedFlow)
    }
}
