/*
 * Presents a flow of Deezer player errors as a flow of media player errors by collecting the
 * source through ErrorDeezerMapCollector.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.deezer.entities.DeezerPlayerError
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] wrapper around [flow] that transforms error types
 */
class ErrorDeezerMapFlow(
    private val flow: Flow<DeezerPlayerError>,
) : Flow<MediaPlayerError> {
    override suspend fun collect(
        collector: FlowCollector<MediaPlayerError>,
    ) {
        // Collection suspends until the wrapped flow completes or is cancelled, since this only
        // delegates to that flow's collect.
        flow.collect(ErrorDeezerMapCollector(collector))
    }
}
