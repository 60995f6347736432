/*
 * Exposes a metadata flow as a Boolean flow by collecting upstream through
 * DeezerFlowMoodCollector. Each collect call starts a fresh upstream collection, and no value is
 * deduplicated.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeezerFlowMoodFlow(private val upstream: Flow<MediaPlayerMetaData>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(DeezerFlowMoodCollector(collector))
    }
}
