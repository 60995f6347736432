/*
 * Exposes a flow of CBC tracks as a flow of track ids by collecting the source through
 * CurrentPlayableTrackIdMapCollector.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.mediaplayer.entities.TrackId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] wrapper around [flow] that transforms [CbcTrack.id] into [TrackId.Cbc]
 */
class CurrentPlayableTrackIdMapFlow(
    private val flow: Flow<CbcTrack>,
) : Flow<TrackId.Cbc> {
    override suspend fun collect(
        collector: FlowCollector<TrackId.Cbc>,
    ) {
        // The source flow is collected anew on every collect call, and the source runs in the
        // collecting coroutine. Cancellation and exceptions from either side pass through
        // unchanged because nothing catches them.
        flow.collect(CurrentPlayableTrackIdMapCollector(collector))
    }
}
