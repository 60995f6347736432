/*
 * Maps a player metadata flow to a Boolean flow through PlayingDeezerCollector, so downstream sees
 * true only for Deezer metadata with a FLOW or DEEZER_FLOW_MOOD context.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayingDeezerFlow(private val flow: Flow<MediaPlayerMetaData>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(PlayingDeezerCollector(collector))
}
