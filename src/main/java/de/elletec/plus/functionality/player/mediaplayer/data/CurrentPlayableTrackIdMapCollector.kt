/*
 * Adapts a collector of track ids so it can receive whole CBC tracks, keeping only each track's
 * id.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.mediaplayer.entities.TrackId
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] wrapper that transforms [CbcTrack] into [TrackId.Cbc] for [collector]
 */
class CurrentPlayableTrackIdMapCollector(
    private val collector: FlowCollector<TrackId.Cbc>,
) : FlowCollector<CbcTrack> {
    /**
     * Each incoming track produces exactly one downstream emit of a new TrackId.Cbc wrapping its
     * id, with nothing filtered or buffered.
     */
    override suspend fun emit(value: CbcTrack) = collector.emit(
        TrackId.Cbc(value.id),
    )
}
