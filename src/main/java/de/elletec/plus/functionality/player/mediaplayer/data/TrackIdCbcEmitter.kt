/*
 * Turns each CbcTrack into a TrackId.Cbc built from its id and emits it to the wrapped collector,
 * backing trackIdCbc().
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.mediaplayer.entities.TrackId
import kotlinx.coroutines.flow.FlowCollector

internal class TrackIdCbcEmitter(
    private val collector: FlowCollector<TrackId.Cbc>
) : FlowCollector<CbcTrack> {

    override suspend fun emit(value: CbcTrack) =
        collector.emit(TrackId.Cbc(value.id))
}
