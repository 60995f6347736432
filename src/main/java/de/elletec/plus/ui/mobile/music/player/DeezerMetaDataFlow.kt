package de.elletec.plus.ui.mobile.music.player

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Function which maps the player meta data upstream to a Deezer meta data flow.
 */
internal class DeezerMetaDataFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Values that are not Deezer meta data are dropped silently, so collectors only ever
        // receive Deezer entries.
        upstream.collect { value ->
            if (value is MediaPlayerMetaData.Deezer) collector.emit(value)
        }
    }
}
