/*
 * Exposes a CbcPlayer flow as a flow of track names, and each collect call collects the source
 * again through a new CbcTrackNameCollector.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CbcTrackNameFlow(
    private val flow: Flow<MediaPlayerMetaData.CbcPlayer>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(CbcTrackNameCollector(collector))
    }
}
