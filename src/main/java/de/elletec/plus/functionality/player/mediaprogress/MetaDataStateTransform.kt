/*
 * Replays the given player-state flow into a collector, dropping consecutive duplicate states so
 * only actual changes pass.
 */
package de.elletec.plus.functionality.player.mediaprogress

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll

class MetaDataStateTransform(
    private val flow: Flow<MediaPlayerState>,
) {

    /**
     * emitAll suspends until the state flow completes; for example PLAYING, PLAYING, PAUSED
     * reaches the collector as PLAYING, PAUSED.
     */
    suspend operator fun invoke(
        collector: FlowCollector<MediaPlayerState>,
        metaData: MediaPlayerMetaData,
    ) = collector.emitAll(
        flow.distinctUntilChanged()
    )
}
