/*
 * Builds, for a fixed list of track ids, a flow of their offline states. It recomputes that list
 * from every state map the source emits.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.entities.TrackIdWithOfflineState
import de.elletec.plus.functionality.music.entities.TrackIds
import de.elletec.plus.functionality.music.entities.TrackOfflineState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrackIdsOfflineFlow(
    private val source: Flow<Map<String, TrackOfflineState>>,
    private val tracks: List<TrackIds>,
) : Flow<List<TrackIdWithOfflineState>> {
    /**
     * The tracks list is held by reference and read again on each emission. An empty list yields
     * an empty list each time.
     */
    override suspend fun collect(collector: FlowCollector<List<TrackIdWithOfflineState>>) =
        source.collect(TrackIdsOfflineCollector(collector, tracks))
}
