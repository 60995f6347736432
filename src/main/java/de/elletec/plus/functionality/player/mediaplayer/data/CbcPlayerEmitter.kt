/*
 * Wraps each CbcTrack it receives in a MediaPlayerMetaData.CbcPlayer and passes it to the
 * downstream collector, serving as the per-collection adapter behind cbcPlayer().
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import kotlinx.coroutines.flow.FlowCollector

internal class CbcPlayerEmitter(
    val collector: FlowCollector<MediaPlayerMetaData.CbcPlayer>
) : FlowCollector<CbcTrack> {

    override suspend fun emit(value: CbcTrack) =
        collector.emit(MediaPlayerMetaData.CbcPlayer(value))
}
