/*
 * Wraps a flow of CBC player errors so that each collected error is mapped with the current
 * track's stream type, taken from the given MediaPlayerImpl.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlayerError
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] wrapper around [flow] that transforms error types
 */
class ErrorCbcTrackMapFlow(
    private val flow: Flow<CbcPlayerError>,
    private val impl: MediaPlayerImpl,
) : Flow<MediaPlayerError> {
    /**
     * Each collect call builds its own ErrorCbcTrackMapCollector sharing the same impl, so the
     * track lookup happens once per error rather than once per subscription.
     */
    override suspend fun collect(
        collector: FlowCollector<MediaPlayerError>,
    ) = flow.collect(ErrorCbcTrackMapCollector(collector, impl))
}
