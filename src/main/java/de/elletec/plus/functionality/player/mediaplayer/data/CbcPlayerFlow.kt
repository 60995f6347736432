/*
 * Adds cbcPlayer() to flows of CbcTrack and returns a cold flow that collects the source through a
 * fresh CbcPlayerEmitter on every collect.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun Flow<CbcTrack>.cbcPlayer(): Flow<MediaPlayerMetaData.CbcPlayer> =
    object : Flow<MediaPlayerMetaData.CbcPlayer> {
        // The source's values, completion and exceptions pass straight through, and this call
        // suspends until the source flow finishes.
        override suspend fun collect(collector: FlowCollector<MediaPlayerMetaData.CbcPlayer>) =
            this@cbcPlayer.collect(CbcPlayerEmitter(collector))
    }
