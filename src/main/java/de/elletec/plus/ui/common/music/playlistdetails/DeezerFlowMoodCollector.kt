/*
 * Turns player metadata into a Boolean that is true only for a Deezer track whose context type is
 * FLOW or DEEZER_FLOW_MOOD.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import kotlinx.coroutines.flow.FlowCollector

class DeezerFlowMoodCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<MediaPlayerMetaData> {

    override suspend fun emit(value: MediaPlayerMetaData) {
        // A null fetchedTrack or context gives a null type, which is not in the list, so it yields
        // false, as any non-Deezer variant does.
        collector.emit(
            when (value) {
                is MediaPlayerMetaData.Deezer ->
                    value.fetchedTrack?.context?.type in listOf(
                        MediaType.FLOW,
                        MediaType.DEEZER_FLOW_MOOD
                    )

                else -> false
            }
        )
    }
}
