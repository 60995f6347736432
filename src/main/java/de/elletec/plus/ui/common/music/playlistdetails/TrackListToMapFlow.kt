/*
 * Exposes a track-list flow as a flow of id-keyed track maps by collecting upstream through
 * TrackListToMapCollector once per collect call.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Track
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrackListToMapFlow(private val upstream: Flow<List<Track>>) : Flow<Map<String, Track>> {

    override suspend fun collect(collector: FlowCollector<Map<String, Track>>) {
        upstream.collect(TrackListToMapCollector(collector))
    }
}
