package de.elletec.plus.ui.mobile.music.player

import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Function which maps player meta data upstream to a flow of [Track].
 */
internal class FetchedTrackFlow(private val upstream: Flow<Any>) : Flow<Track?> {

    override suspend fun collect(collector: FlowCollector<Track?>) {
        // Upstream must carry only Deezer meta data, such as DeezerMetaDataFlow output. Any other
        // value throws ClassCastException.
        upstream.collect { value ->
            collector.emit((value as MediaPlayerMetaData.Deezer).fetchedTrack)
        }
    }
}
