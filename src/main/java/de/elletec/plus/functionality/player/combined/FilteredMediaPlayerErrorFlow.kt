/*
 * Exposes an upstream MediaPlayerError flow filtered through FilteredMediaPlayerErrorCollector, so
 * subscribers see only the errors emitted while a cast connection is reported.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredMediaPlayerErrorFlow(
    private val upstream: Flow<MediaPlayerError>,
    private val selector: MediaPlayerSelector
) : Flow<MediaPlayerError> {

    override suspend fun collect(collector: FlowCollector<MediaPlayerError>) {
        // Suspends until the upstream completes, and upstream exceptions pass through to the
        // caller.
        upstream.collect(
            FilteredMediaPlayerErrorCollector(collector, selector)
        )
    }
}
