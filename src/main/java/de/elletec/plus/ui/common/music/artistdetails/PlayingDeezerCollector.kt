/*
 * Emits one Boolean for each player metadata item, marking whether it carries a FLOW or
 * DEEZER_FLOW_MOOD track context.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import kotlinx.coroutines.flow.FlowCollector

class PlayingDeezerCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<MediaPlayerMetaData> {
    override suspend fun emit(value: MediaPlayerMetaData) {
        // Non-Deezer metadata or a null anywhere in the safe-call chain yields null, which is not
        // in the list, so the result is false.
        val isPlaying = (value as? MediaPlayerMetaData.Deezer)?.fetchedTrack?.trackContext?.type in listOf(MediaType.FLOW, MediaType.DEEZER_FLOW_MOOD)
        collector.emit(isPlaying)
    }
}
