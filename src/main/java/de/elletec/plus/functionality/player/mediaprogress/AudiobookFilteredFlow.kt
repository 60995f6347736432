/*
 * Narrows a metadata flow to the items the service's isAudiobookOf check accepts, keeping their
 * order and dropping the others.
 */
package de.elletec.plus.functionality.player.mediaprogress

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AudiobookFilteredFlow(
    private val flow: Flow<MediaPlayerMetaData>,
    private val service: MediaPlayerProgressServiceImpl,
) : Flow<MediaPlayerMetaData> {

    override suspend fun collect(
        collector: FlowCollector<MediaPlayerMetaData>,
    ) {
        // The source is collected anew for each collector, and rejected items produce no emission.
        flow.collect { metaData ->
            if (service.isAudiobookOf(metaData)) {
                collector.emit(metaData)
            }
        }
    }
}
