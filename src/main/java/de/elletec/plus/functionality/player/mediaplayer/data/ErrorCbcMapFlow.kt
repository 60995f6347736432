/*
 * Turns a flow of CBC player errors into a flow of media player errors by routing collection
 * through ErrorCbcMapCollector.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlayerError
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] wrapper around [flow] that transforms error types
 */
class ErrorCbcMapFlow(
    private val flow: Flow<CbcPlayerError>,
) : Flow<MediaPlayerError> {
    override suspend fun collect(
        collector: FlowCollector<MediaPlayerError>,
    ) {
        // A fresh ErrorCbcMapCollector is built for each collect call, so separate collectors
        // never share a wrapper.
        flow.collect(ErrorCbcMapCollector(collector))
    }
}
