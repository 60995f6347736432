/*
 * Exposes an upstream flow of RawTrack lists filtered through FilteredRawTracksCollector, so
 * subscribers see only lists emitted while a cast connection is reported.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.music.entities.RawTrack
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredRawTracksFlow(
    private val upstream: Flow<List<RawTrack>>,
    private val selector: MediaPlayerSelector
) : Flow<List<RawTrack>> {

    override suspend fun collect(collector: FlowCollector<List<RawTrack>>) {
        // Suspends for the whole upstream collection, and the check runs again for every emitted
        // list.
        upstream.collect(
            FilteredRawTracksCollector(collector, selector)
        )
    }
}
