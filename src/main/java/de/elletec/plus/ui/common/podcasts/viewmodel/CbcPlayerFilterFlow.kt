/*
 * Presents a nullable metadata flow as a flow of only CbcPlayer values, and each collect call
 * collects the source again through a new CbcPlayerFilterCollector.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CbcPlayerFilterFlow(
    private val flow: Flow<MediaPlayerMetaData?>,
) : Flow<MediaPlayerMetaData.CbcPlayer> {
    override suspend fun collect(collector: FlowCollector<MediaPlayerMetaData.CbcPlayer>) {
        flow.collect(CbcPlayerFilterCollector(collector))
    }
}
