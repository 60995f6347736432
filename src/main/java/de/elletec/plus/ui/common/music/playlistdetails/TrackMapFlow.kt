/*
 * Collects an id-keyed track map flow through TrackMapFlowCollector, with the same Map<String,
 * Track> type on both sides. Each collect call starts a new upstream collection.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Track
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrackMapFlow(private val upstream: Flow<Map<String, Track>>) : Flow<Map<String, Track>> {

    override suspend fun collect(collector: FlowCollector<Map<String, Track>>) {
        upstream.collect(TrackMapFlowCollector(collector))
    }
}
