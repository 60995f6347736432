/*
 * Adds cbcPlayerSecond() to CbcTrack flows and returns a cold flow that wraps each new collector
 * in a CbcPlayerSecondEmitter before collecting the source.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun Flow<CbcTrack>.cbcPlayerSecond(): Flow<MediaPlayerMetaData.CbcPlayer> =
    object : Flow<MediaPlayerMetaData.CbcPlayer> {
        // Nothing runs until something collects, and collecting twice subscribes to the source
        // twice.
        override suspend fun collect(collector: FlowCollector<MediaPlayerMetaData.CbcPlayer>) =
            this@cbcPlayerSecond.collect(CbcPlayerSecondEmitter(collector))
    }
