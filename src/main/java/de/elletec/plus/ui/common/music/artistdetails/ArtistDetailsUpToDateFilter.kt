/*
 * Forwards only UP_TO_DATE states from the wrapped token-state flow; every other state is dropped,
 * and repeated UP_TO_DATE values each pass through.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArtistDetailsUpToDateFilter(
    private val flow: Flow<DeezerAuthTokenState>
) : Flow<DeezerAuthTokenState> {
    override suspend fun collect(collector: FlowCollector<DeezerAuthTokenState>) =
        flow.collect { if (it == DeezerAuthTokenState.UP_TO_DATE) collector.emit(it) }
}
