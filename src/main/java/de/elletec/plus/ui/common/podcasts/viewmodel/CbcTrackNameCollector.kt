/*
 * Maps each CbcPlayer value to its cbcTrack's trackName and emits one string for each input,
 * including repeated names.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import kotlinx.coroutines.flow.FlowCollector

internal class CbcTrackNameCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<MediaPlayerMetaData.CbcPlayer> {
    override suspend fun emit(value: MediaPlayerMetaData.CbcPlayer) {
        val trackName = value.cbcTrack.trackName
        collector.emit(trackName)
    }
}
