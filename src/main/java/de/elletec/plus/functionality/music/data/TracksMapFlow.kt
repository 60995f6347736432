/*
 * Turns a flow of track lists into a flow of Success events by routing each emission through a
 * TracksMapCollector.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TracksMapFlow(
    private val source: Flow<List<Track>>,
) : Flow<LoadEvent.Success<List<Track>>> {
    /**
     * Each call collects the source anew, and the source's completion or errors reach the caller
     * unchanged.
     */
    override suspend fun collect(collector: FlowCollector<LoadEvent.Success<List<Track>>>) =
        source.collect(TracksMapCollector(collector))
}
