/*
 * Filters a token-state flow to UP_TO_DATE values: each collect call wraps the caller's collector
 * in AlbumTracksUpToDateCollector and collects the source through it.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AlbumTracksUpToDateFlow(private val flow: Flow<DeezerAuthTokenState>) : Flow<DeezerAuthTokenState> {
    override suspend fun collect(collector: FlowCollector<DeezerAuthTokenState>) {
        flow.collect(AlbumTracksUpToDateCollector(collector))
    }
}
