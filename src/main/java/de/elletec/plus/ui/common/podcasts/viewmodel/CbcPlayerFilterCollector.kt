/*
 * Wraps a collector and forwards only MediaPlayerMetaData.CbcPlayer values, silently dropping null
 * and every other metadata kind.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import kotlinx.coroutines.flow.FlowCollector

internal class CbcPlayerFilterCollector(
    private val collector: FlowCollector<MediaPlayerMetaData.CbcPlayer>,
) : FlowCollector<MediaPlayerMetaData?> {
    override suspend fun emit(value: MediaPlayerMetaData?) {
        if (value is MediaPlayerMetaData.CbcPlayer) {
            collector.emit(value)
        }
    }
}
