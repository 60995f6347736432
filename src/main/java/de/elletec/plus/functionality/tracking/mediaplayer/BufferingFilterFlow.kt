package de.elletec.plus.functionality.tracking.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableMedia
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This class is used to create a [Flow] that filters [MediaPlayerState] attributes so that BUFFERING states of
 * RadioStations will be skipped. Other types of [TrackableMedia] and non BUFFERING states will be passed to collector
 * of [source].
 *
 */
internal class BufferingFilterFlow(
    private val source: Flow<MediaPlayerState>,
    private val media: TrackableMedia
) :
    Flow<MediaPlayerState> {
    override suspend fun collect(collector: FlowCollector<MediaPlayerState>) {
        // Each collection wraps the downstream collector in a fresh BufferingFilterCollector. The
        // media checked is the one fixed when this flow was built.
        source.collect(BufferingFilterCollector(collector, media))
    }
}
