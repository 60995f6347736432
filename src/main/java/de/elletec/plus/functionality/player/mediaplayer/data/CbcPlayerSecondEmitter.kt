/*
 * Maps each CbcTrack to a MediaPlayerMetaData.CbcPlayer and emits it to the wrapped collector in
 * the same way as CbcPlayerEmitter, but for cbcPlayerSecond().
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import kotlinx.coroutines.flow.FlowCollector

internal class CbcPlayerSecondEmitter(
    val collector: FlowCollector<MediaPlayerMetaData.CbcPlayer>
) : FlowCollector<CbcTrack> {

    override suspend fun emit(value: CbcTrack) =
        collector.emit(MediaPlayerMetaData.CbcPlayer(value))
}
