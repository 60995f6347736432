/*
 * Adds trackIdCbc() to CbcTrack flows, and each collection sends the source through a new
 * TrackIdCbcEmitter so that downstream receives only track ids.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.mediaplayer.entities.TrackId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun Flow<CbcTrack>.trackIdCbc(): Flow<TrackId.Cbc> =
    object : Flow<TrackId.Cbc> {
        override suspend fun collect(collector: FlowCollector<TrackId.Cbc>) =
            this@trackIdCbc.collect(TrackIdCbcEmitter(collector))
    }
