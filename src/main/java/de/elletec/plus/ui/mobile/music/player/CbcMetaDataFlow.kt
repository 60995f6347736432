package de.elletec.plus.ui.mobile.music.player

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Function which maps the player meta data upstream to a Cbc meta data flow.
 */
internal class CbcMetaDataFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Values that are not CbcPlayer meta data are dropped silently, so collectors only ever
        // receive CbcPlayer entries.
        upstream.collect { value ->
            if (value is MediaPlayerMetaData.CbcPlayer) collector.emit(value)
        }
    }
}
